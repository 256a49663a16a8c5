package com.google.android.gms.common.api.internal;

/**
 * Told by PackageAddedReceiver when the services package has been added.
 */
public abstract class PackageAddedCallback {
    public abstract void onPackageAdded();
}
