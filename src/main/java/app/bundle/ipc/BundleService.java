/*
 * Defines a one-method binder interface that passes a Bundle to another process and gets a Bundle
 * back. BundleServiceStub is the receiving side and turns transaction 1 into a call to
 * exchangeBundle. asInterface gives callers either the local object or a BundleServiceProxy, which
 * writes the interface token and the bundle, transacts and reads the reply. The proxy marks a
 * present bundle with 1 and a null one with 0, and all three places use the same descriptor
 * string.
 */
package app.bundle.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.decryptstringmanager.DecryptString;

import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

public interface BundleService extends IInterface
{
    /**
     * Null may be passed and returned; the proxy sends null as a 0 marker.
     */
    Bundle exchangeBundle(Bundle bundle) throws RemoteException;

    abstract class BundleServiceStub extends BaseStub implements BundleService {
        public BundleServiceStub() {
            // This descriptor must equal the token the proxy writes and the one asInterface
            // queries, or the two sides will not match.
            super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
        }

        /**
         * Code 1 reads the marked bundle, calls exchangeBundle and writes its answer the same way.
         */
        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return false;
            }
            Bundle result = exchangeBundle(ParcelCodec.createParcelable(data, Bundle.CREATOR));
            // The status is written before the result, so the proxy's readException finds it ahead
            // of the bundle marker.
            reply.writeNoException();
            ParcelCodec.writeParcelable(reply, result);
            return true;
        }

        /**
         * A null binder gives null. queryLocalInterface returns an object only when it lives in
         * this process, so same-process calls skip parceling.
         */
        public static BundleService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
            if (iin != null && iin instanceof BundleService) {
                return ((BundleService) iin);
            }
            // Remote binder: wrap it in a proxy that marshals the calls
            return new BundleServiceProxy(obj);
        }
        private static class BundleServiceProxy implements BundleService {
            private IBinder binder;

            BundleServiceProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public Bundle exchangeBundle(Bundle bundle) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    binder.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, before the
                    // result marker is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
