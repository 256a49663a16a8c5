/*
 * A shared logger for wake-lock events that only writes a debug line; nothing is stored or sent.
 * The shorter registerEvent forwards with a timeout of 0.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Reports wake-lock events (7 acquire, 8 release) to the log under the tag WakeLockTracker.
 */
public class WakeLockEventLog {
    private static final WakeLockEventLog instance = new WakeLockEventLog();

    public static WakeLockEventLog getInstance() {
        return instance;
    }

    public void registerEvent(Context context, String key, int eventType, String lockName, String tag, String secondaryTag, int lockType, List<String> workSources) {
        registerEvent(context, key, eventType, lockName, tag, secondaryTag, lockType, workSources, 0L);
    }

    public void registerEvent(Context context, String key, int eventType, String lockName, String tag, String secondaryTag, int lockType, List<String> workSources, long timeout) {
        // The line holds the event type, key, lock name, lock type, work sources, timeout and the
        // calling package; a null list prints as null.
        Log.d("WakeLockTracker", eventType + " " + key + " " + lockName + " type=" + lockType
                + " workSources=" + workSources + " timeout=" + timeout + " package=" + context.getPackageName());
    }
}
