package playservices;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

import app.location.internal.StatusResult;
import app.remote.parcel.ParcelCodec;

/**
 * Stand-in for the Google Play services location service (a host these machines lack). It holds
 * the location it is given, keeps the listeners registered with it, sends each new location to
 * them, answers every update request with a success status, and keeps the mock-mode flag.
 */
public final class LocationServiceStandIn extends Binder
{
    private final String descriptor;
    private final List<IBinder> listeners = new ArrayList<>();
    private Location location;
    private boolean mockMode;

    /** descriptor: the one the client's service interface asks for. */
    public LocationServiceStandIn(String descriptor)
    {
        this.descriptor = descriptor;
    }

    @Override
    public String getInterfaceDescriptor()
    {
        return descriptor;
    }

    public synchronized List<IBinder> listeners()
    {
        return new ArrayList<>(listeners);
    }

    public synchronized boolean isMockMode()
    {
        return mockMode;
    }

    /** Holds the location and sends it to every registered listener. */
    public void setLocation(Location newLocation)
    {
        location = newLocation;
        for(IBinder listener : listeners())
            com.google.android.gms.location.LocationListenerStub.asInterface(listener).onLocationChanged(newLocation);
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        if(code > LAST_CALL_TRANSACTION)
            return super.onTransact(code, data, reply, flags);
        data.enforceInterface(descriptor);
        switch(code)
        {
        case 21: // last location for a package
            data.readString();
            reply.writeNoException();
            ParcelCodec.writeParcelable(reply, location);
            return true;
        case 59: // location update request: 1 registers the listener binder, 2 removes it
            updateRequest(data);
            break;
        case 12:
            mockMode = data.readInt() != 0;
            break;
        default:
            return false;
        }
        reply.writeNoException();
        return true;
    }

    private void updateRequest(Parcel data)
        throws RemoteException
    {
        if(data.readInt() == 0)
            return;
        int end = SafeParcelReader.validateObjectHeader(data);
        int operation = 1;
        IBinder listener = null;
        IBinder callback = null;
        while(data.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(data);
            switch(SafeParcelReader.getFieldId(header))
            {
            case 1:
                operation = SafeParcelReader.readInt(data, header);
                break;
            case 3:
                listener = SafeParcelReader.readIBinder(data, header);
                break;
            case 6:
                callback = SafeParcelReader.readIBinder(data, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(data, header);
            }
        }
        if(listener != null)
        {
            listeners.remove(listener);
            if(operation == 1)
                listeners.add(listener);
        }
        if(callback != null)
        {
            Parcel status = Parcel.obtain();
            Parcel answer = Parcel.obtain();
            status.writeInterfaceToken(callback.getInterfaceDescriptor());
            ParcelCodec.writeParcelable(status, new StatusResult(Status.RESULT_SUCCESS));
            callback.transact(1, status, answer, 0);
            status.recycle();
            answer.recycle();
        }
    }
}
