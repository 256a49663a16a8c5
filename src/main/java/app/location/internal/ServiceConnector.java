package app.location.internal;

/**
 * Reaches a connected service: checks the connection first, then hands out its interface.
 */
public interface ServiceConnector<T>
{
    void ensureConnected();

    T getService();
}
