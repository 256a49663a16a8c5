package app.analytics;

import android.os.IBinder;
import android.os.IInterface;

import app.bundle.ipc.BundleService;

import com.decryptstringmanager.DecryptString;

/**
 * The bundle service's stub under its descriptor; code 1 is handled by BundleServiceStub.
 */
public abstract class RemoteInterfaceStub extends BundleService.BundleServiceStub {
  protected RemoteInterfaceStub() {
  }

  /**
   * A null binder yields null, so callers must check the result.
   */
  public static BundleService asInterface(IBinder iBinder) {
    if (iBinder != null) {
      // A local object is returned only when its registered descriptor matches this string
      // exactly.
      IInterface iInterface = iBinder.queryLocalInterface(DecryptString.decryptString(
          "81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
      // Uses the local implementation when in-process, else a proxy over the binder.
      return iInterface instanceof BundleService ? (BundleService) iInterface : new BundleServiceProxy(iBinder);
    }
    return null;
  }
}
