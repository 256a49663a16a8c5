package app.location.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * A fused-location call that the GoogleApiClient runs on the location client; its result is the
 * service's status.
 */
abstract class LocationApiCall extends BaseImplementation.ApiMethodImpl<Status, Api.AnyClient>
{
    LocationApiCall(GoogleApiClient client)
    {
        super(com.google.android.gms.location.LocationClientApi.API, client);
    }

    @Override
    protected Status createFailedResult(Status status)
    {
        return status;
    }
}
