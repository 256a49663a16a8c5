/*
 * Provides one shared scheduled executor with a single core thread, reached through getInstance.
 */
package pl.droidsonroids.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

final class GifRenderExecutor extends ScheduledThreadPoolExecutor {

    private GifRenderExecutor() {
        // DiscardPolicy drops rejected tasks, for example after shutdown, without throwing to the
        // caller.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    static GifRenderExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Lazily created single instance.
    private static final class InstanceHolder {

        private static final GifRenderExecutor INSTANCE;

        static {
            INSTANCE = new GifRenderExecutor();
        }
    }
}
