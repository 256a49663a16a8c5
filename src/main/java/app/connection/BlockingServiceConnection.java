/*
 * Hands the binder from the asynchronous service-binding callback to a caller that blocks for it.
 * onServiceConnected puts each delivered binder into a queue, and awaitBinder waits on that queue
 * up to a timeout. The bound flag lets awaitBinder run once per instance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A blocking service connection that will wait until an {@link IBinder} is available for
 * the service.
 */
public class BlockingServiceConnection implements ServiceConnection {
    private boolean bound = false;
    private final BlockingQueue<IBinder> queue = new LinkedBlockingQueue<>();

    public IBinder awaitBinder(long timeout, TimeUnit timeUnit)
            throws InterruptedException, TimeoutException {
        // Polling blocks the calling thread, so the call is refused on the main thread.
        Preconditions.checkNotMainThread(DecryptString
                .decryptString("d3ef84d8c90bce7d09032260afd19a3a64dd997d0abb55d9950312c823197eae6e30250f507ac9cefcb18e4fbfb34bc9f67e4d487a6ce2f67f67f09b91b091e22911ff572706a487583d705d5f8c01f4"));
        // The flag is set before polling, so any second call throws here, even if the first one
        // timed out or was interrupted.
        if (bound)
            throw new IllegalStateException(DecryptString
                    .decryptString("9a31f75648add992cbb9f52257fb150402144ede92b2aada3b7779a1fcccf9479cbca2e70d66c85b5e832237415eb2c8dfdc9a9fc6772121e02d1b259d5a72f3"));
        else {
            bound = true;
            // Returns at once if a binder was queued before this call; otherwise poll waits, for
            // example at most five seconds for 5 and SECONDS, and gives null when nothing arrives.
            IBinder binder = queue.poll(timeout, timeUnit);
            if (binder == null) {
                throw new TimeoutException(DecryptString
                        .decryptString("fa86c5912971f4f1614247edf925dadd2237406ad1bb7117715230a54f7491c3ee611eec3f04b7cbb4c48cc47f97efda"));
            } else {
                return binder;
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName component, IBinder binder) {
        // The queue is unbounded, so add does not fail; binders from later connections stay queued
        // and are never read.
        queue.add(binder);
    }

    /**
     * Leaves both the queue and the bound flag unchanged.
     */
    @Override
    public void onServiceDisconnected(ComponentName component) {
    }
}
