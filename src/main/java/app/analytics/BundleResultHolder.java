package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives a result Bundle and extracts typed values from it.
 */
public final class BundleResultHolder extends RemoteCallbackStub {
  private final AtomicReference<Bundle> bundleRef = new AtomicReference<>();
  /**
   * Set once a result arrives, so awaitBundle skips waiting for a notify that already happened.
   * Guarded by bundleRef's monitor.
   */
  private boolean ready;

  public final String getStringResult(long timeout) {
    final Bundle bundle = awaitBundle(timeout);
    return extractValue(bundle, String.class);
  }

  /**
   * Waits once, for at most timeout milliseconds, where 0 means no limit. On timeout or early
   * wakeup it returns the current value, which may be null. Interruption returns null.
   */
  public final Bundle awaitBundle(long timeout) {
    final Bundle bundle;
    synchronized (bundleRef) {
      if (!ready) {
        try {
          bundleRef.wait(timeout);
        } catch (final InterruptedException ignored) {
          return null;
        }
      }
      bundle = bundleRef.get();
    }
    return bundle;
  }

  @Override
  public final void onReceiveResult(Bundle bundle) {
    // notify wakes a single waiter; any others keep waiting until their timeout.
    synchronized (bundleRef) {
      try {
        bundleRef.set(bundle);
        ready = true;
      } finally {
        // wake a thread waiting in awaitBundle
        bundleRef.notify();
      }
    }
  }

  /**
   * Extracts a result from a Bundle.
   * @param arg to use
   * @param clazz to check
   * @param <T> type to cast as
   * @return the value stored in the Bundle OR NULL if one could not be found.
   * @throws java.lang.ClassCastException if the result stored could not be cast to <T>
   */
  public static <T> T extractValue(final Bundle arg, final Class<T> clazz) {
    if (arg != null) {
      final Object obj = arg.get(DecryptString.decryptString("4236a36e7a9eda36a894c341cad5e1c3"));
      if (obj != null) {
        try {
          return clazz.cast(obj);
        } catch (final ClassCastException e) {
          Log.w(DecryptString.decryptString("4c914d8445d58875448be5d7f1ff26f7"),
              String.format(
                  DecryptString.decryptString("ae98b9d65bc1368fd88571ea8f44d3c745347ce46810a5ba3af5f77e88a9184a9405ccb495a7cc36cc2f1a413d494a79").concat(DecryptString.decryptString("ca491cfc2b7ed22fffef74b14ac1e6b5")),
                  clazz.getCanonicalName(),
                  obj.getClass().getCanonicalName()),
              e);
          throw e;
        }
      }
    }
    return null;
  }
}
