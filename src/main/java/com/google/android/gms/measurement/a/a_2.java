package com.google.android.gms.measurement.a;

import app.analytics.AppMeasurement;

/** Holds the measurement client for the callers of its SDK interface. */
public final class a_2 {
    private final AppMeasurement measurement;

    public a_2(AppMeasurement measurement) {
        this.measurement = measurement;
    }
}
