package pl.droidsonroids.gif;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

final class d_2 extends ScheduledThreadPoolExecutor {

    private d_2() {
        // One core thread. DiscardPolicy silently drops rejected tasks, such as those submitted
        // after shutdown.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    static d_2 a() {
        return b_2.a;
    }

    // Lazily created single instance.
    private static final class b_2 {

        private static final d_2 a;

        static {
            a = new d_2();
        }
    }
}
