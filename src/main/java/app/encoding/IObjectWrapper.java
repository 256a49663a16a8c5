/*
 * Declares a binder interface with no methods of its own, used to pass an object handle across a
 * binder boundary. Stub is the local side and registers the shared descriptor string, while
 * asInterface turns a binder back into the interface by preferring the in-process object and
 * otherwise building a Proxy over the same descriptor.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;

import app.remote.base.BaseStub;
import app.remote.base.RemoteBaseProxy;

import com.decryptstringmanager.DecryptString;

public interface IObjectWrapper extends IInterface {
    public static class Stub extends BaseStub implements IObjectWrapper {
        public Stub() {
            super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27d19e24828c3c4bd1e38c1dcf298f2020a4fe51623b346f76b6483ae98ac565f2"));
        }

        /**
         * A null binder gives null; a binder in this process that registered the descriptor is
         * returned as is, without a proxy.
         */
        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27d19e24828c3c4bd1e38c1dcf298f2020a4fe51623b346f76b6483ae98ac565f2"));
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) localInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy extends RemoteBaseProxy implements IObjectWrapper {
            Proxy(IBinder iBinder) {
                super(iBinder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27d19e24828c3c4bd1e38c1dcf298f2020a4fe51623b346f76b6483ae98ac565f2"));
            }
        }
    }
}
