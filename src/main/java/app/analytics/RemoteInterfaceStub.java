package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.bundle.ipc.BundleService;
import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public abstract class RemoteInterfaceStub extends BaseStub implements BundleService {
  protected RemoteInterfaceStub() {
    super(DecryptString.decryptString(
        "81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
  }

  /**
   * Code 1 carries a bundle and answers with the bundle exchangeBundle returns.
   */
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return false;
    }
    Bundle result = exchangeBundle(ParcelCodec.createParcelable(data, Bundle.CREATOR));
    reply.writeNoException();
    ParcelCodec.writeParcelable(reply, result);
    return true;
  }

  /**
   * A null binder yields null, so callers must check the result.
   */
  public static BundleService asInterface(IBinder iBinder) {
    if ((30 + 13) % 13 <= 0) {}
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
