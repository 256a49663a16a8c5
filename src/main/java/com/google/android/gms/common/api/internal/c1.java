package com.google.android.gms.common.api.internal;

/**
 * Told by b1 when the services package has been added.
 */
public abstract class c1 {
    public abstract void a();
}
