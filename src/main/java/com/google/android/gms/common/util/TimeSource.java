package com.google.android.gms.common.util;

/**
 * A clock: a is wall time in ms, b time since boot in ms, c a nanosecond counter for intervals.
 */
public interface TimeSource {
    long a();

    long b();

    long c();
}
