package com.google.android.gms.measurement.internal;

/** A listener of measurement events, kept by the client until the service is ready. */
public interface OnEventListener {
}
