package com.google.android.gms.common.api.internal;

/**
 * Deferred task that hands the callback back to its owner when run.
 */
final class l1 implements Runnable {
    private final d.b.a.b.f.b.k b;
    private final j1 c;

    l1(j1 owner, d.b.a.b.f.b.k callback) {
        this.c = owner;
        this.b = callback;
    }

    @Override
    public final void run() {
        j1.access$100(this.c, this.b);
    }
}
