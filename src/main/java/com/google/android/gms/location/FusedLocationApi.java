/*
 * Declares fused-location calls made through a connected GoogleApiClient: reading the last known
 * location directly, and starting or stopping updates to a listener, each reported by a pending
 * Status.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Fused-location API: last location, request and remove updates.
 */
public interface FusedLocationApi
{
    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
