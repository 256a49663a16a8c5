package com.google.android.gms.common.util;

import android.os.SystemClock;

/**
 * Singleton clock. a is wall time, b is time since boot including sleep, and c is nanoTime for
 * intervals.
 */
public class h implements e_2 {
    private static final h a = new h();

    private h() {
    }

    public static e_2 d() {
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
