/*
 * Implements ServiceConnector over a LocationServiceClient. ensureConnected throws
 * IllegalStateException unless the client reports a connection, and getService casts the client's
 * service to LocationService.
 */
package app.location.internal;

import android.os.DeadObjectException;

/**
 * Hands the manager the location service of a connected LocationServiceClient.
 */
final class ClientServiceConnector
    implements ServiceConnector<LocationService>
{
    private final LocationServiceClient client;

    ClientServiceConnector(LocationServiceClient client)
    {
        this.client = client;
    }

    @Override
    public final void ensureConnected()
    {
        if(!client.isConnected())
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected().");
    }

    @Override
    public final LocationService getService()
    {
        try
        {
            return (LocationService)client.getService();
        }
        catch(DeadObjectException e)
        {
            // A dead remote binder becomes an unchecked IllegalStateException, with the
            // DeadObjectException kept as its cause.
            throw new IllegalStateException(e);
        }
    }
}
