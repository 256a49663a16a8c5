/*
 * Defines the location Api that a GoogleApiClient can be built with. Its builder creates a
 * LocationClient for the calling app's package, and CLIENT_KEY files that client so getClient can
 * fetch it back from the connected GoogleApiClient.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.location.internal.LocationClient;

/**
 * The location Api that a GoogleApiClient adds, and the lookup of its connected client.
 */
public final class LocationClientApi
{
    /**
     * The same key object is used both when registering API and in getClient, so both refer to one
     * key.
     */
    private static final Api.ClientKey<LocationClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>(LocationClientApi.class.getName(), new Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions>()
    {
        @Override
        public LocationClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
        {
            return new LocationClient(context, looper, callbacks, listener, context.getPackageName(), settings);
        }
    }, CLIENT_KEY);

    private LocationClientApi()
    {
    }

    public static LocationClient getClient(GoogleApiClient client)
    {
        return client.getClient(CLIENT_KEY);
    }
}
