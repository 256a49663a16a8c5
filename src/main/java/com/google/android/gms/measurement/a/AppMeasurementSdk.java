package com.google.android.gms.measurement.a;

import app.analytics.AppMeasurement;

/** Holds the measurement client for the callers of its SDK interface. */
public final class AppMeasurementSdk {
    private final AppMeasurement measurement;

    public AppMeasurementSdk(AppMeasurement measurement) {
        this.measurement = measurement;
    }
}
