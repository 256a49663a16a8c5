/*
 * A singleton TimeSource: a gives wall-clock milliseconds, b gives milliseconds since boot
 * including deep sleep, and c gives the nanosecond timer for measuring intervals.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class SystemTimeSource implements TimeSource {
    private static final SystemTimeSource a = new SystemTimeSource();

    private SystemTimeSource() {
    }

    public static TimeSource getInstance() {
        return a;
    }

    @Override
    public long a() {
        return System.currentTimeMillis();
    }

    @Override
    public long b() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long c() {
        return System.nanoTime();
    }
}
