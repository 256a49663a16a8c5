/*
 * Runs on the scheduler after an acquire timeout and calls forceRelease on its manager.
 */
package power.wakelock;

final class WakeLockReleaser implements Runnable {
    private final WakeLockManager manager;

    WakeLockReleaser(WakeLockManager wakeLockManager) {
        this.manager = wakeLockManager;
    }

    @Override
    public final void run() {
        this.manager.forceRelease(0);
    }
}
