package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /**
     * Posts each runnable to the main looper, so execute returns before it runs, even when called
     * on the main thread.
     */
    public static final Executor mainThreadExecutor;
    static final Executor immediateExecutor;

    static {
        mainThreadExecutor = new MainThreadExecutor();
        immediateExecutor = new ImmediateExecutor();
    }

    /**
     * Runs each runnable at once on the calling thread; the internal listeners that await, whenAll
     * and the chained continuations attach use it.
     */
    private final static class ImmediateExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    }

    private final static class MainThreadExecutor implements Executor {
        private final Handler handler;

        public MainThreadExecutor() {

            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}
