package app.remote.parcel;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-id service: code 1 reads the id, code 2 the limit-ad-tracking flag.
 */
public interface AdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean getLimitAdTracking(boolean defaultValue) throws RemoteException;
}
