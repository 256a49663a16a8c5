package com.google.android.gms.common.stats;

import android.os.PowerManager;
import android.text.TextUtils;

/**
 * Keys for wake-lock events.
 */
public final class EventKeys {
    private EventKeys() {
    }

    /**
     * The lock's identity, then the tag when there is one, so each lock and tag pair has its own key.
     */
    public static String getEventKey(PowerManager.WakeLock wakeLock, String tag) {
        String lock = String.valueOf(System.identityHashCode(wakeLock));
        return TextUtils.isEmpty(tag) ? lock : lock + "/" + tag;
    }
}
