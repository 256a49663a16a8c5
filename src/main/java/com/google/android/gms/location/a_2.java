package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Fused-location API: last location, request and remove updates.
 */
public interface a_2
{
    Location a(GoogleApiClient client);

    PendingResult<Status> a(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> a(GoogleApiClient client, LocationListener listener);
}
