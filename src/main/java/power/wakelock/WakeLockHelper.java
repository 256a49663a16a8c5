package power.wakelock;

/**
 * Created once when WakeLockManager loads; it holds nothing.
 */
final class WakeLockHelper {
}
