package app.analytics;

final class AdUnitExposureEnd extends AppMeasurement.ScheduledTask {

    private final AppMeasurement appMeasurement;
    private final String adUnitId;

    AdUnitExposureEnd(AppMeasurement appMeasurement, String adUnitId) {
        // Qualified super call: ScheduledTask is an inner class and needs its enclosing
        // AppMeasurement.
        appMeasurement.super();
        this.appMeasurement = appMeasurement;
        this.adUnitId = adUnitId;
    }

    @Override
    final void runTask() {
        appMeasurement.remote.endAdUnitExposure(adUnitId, endTime);
    }

}
