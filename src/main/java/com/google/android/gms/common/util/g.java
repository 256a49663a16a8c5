/*
 * Accepts a context and a throwable for reporting at a fixed level, and always returns false.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

public final class g {
    static {
        String[] values = new String[]{DecryptString.decryptString("e6e607fd507e79ae5ca339d8664aa868"), DecryptString.decryptString("1c840000e136fc223729536fc9bec03e"), DecryptString.decryptString("0c00aea4251894b786e24496d389bf21"), DecryptString.decryptString("e95eb6e68bdd8b65cf567f6a5961dfbe"), DecryptString.decryptString("b819fba1a455ada3f478e26dd784aac9")};
    }

    /**
     * Both arguments are only checked. Whether the checks pass or throw, the result is false, and
     * any thrown Exception is logged under a fixed tag.
     */
    private static boolean a(Context context, Throwable throwable, int internalLoggingLevelFlag) {
        try {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(throwable);
            return false;
        } catch (Exception e) {
            Log.e(DecryptString.decryptString("a8a6e1a27a814e84f53de536d234b7f3"), DecryptString.decryptString("568ae7b7593d758aa720186c8b9552aca89028a37b1924be37825a9feb338ed154c8c5fa673d2f62418165bf2c93269e"), e);
            return false;
        }
    }

    /**
     * Delegates with the level flag 536870912, which is 1 << 29.
     */
    public static boolean a(Context context, Throwable throwable) {
        return a(context, throwable, 536870912);
    }
}
