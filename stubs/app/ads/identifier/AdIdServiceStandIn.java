package app.ads.identifier;

import app.remote.parcel.RemoteStub;

/**
 * Stand-in for the advertising-id service of the Play services app (a host these machines lack):
 * answers the id and the limit-ad-tracking flag that its creator gives it.
 */
public final class AdIdServiceStandIn extends RemoteStub {
    private final String advertisingId;
    private final boolean limitAdTracking;

    public AdIdServiceStandIn(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    public String getAdvertisingId() {
        return advertisingId;
    }

    @Override
    public boolean getLimitAdTracking(boolean defaultValue) {
        return limitAdTracking;
    }
}
