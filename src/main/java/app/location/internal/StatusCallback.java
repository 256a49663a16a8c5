package app.location.internal;

import android.os.IInterface;

/**
 * Receives the status of a request sent to the location service.
 */
public interface StatusCallback extends IInterface
{
    void onResult(StatusResult result);
}
