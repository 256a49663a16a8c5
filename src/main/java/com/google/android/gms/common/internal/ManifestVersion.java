package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the Play services version that this app's manifest declares as meta-data.
 */
public final class ManifestVersion {

    private ManifestVersion() {
    }

    /**
     * The declared version, or 0 when the manifest declares none.
     */
    public static int getDeclaredVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("com.google.android.gms.version");
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
