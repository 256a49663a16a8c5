/*
 * Wraps a PowerManager wake lock with per-tag reference counts and event logging. The constructor
 * creates the lock, prefixes wakeLockTag unless the package matches one fixed name, and, when
 * WorkSources reports the permission, passes a work source to the lock through
 * AdvancedApiReflection; it also fills a static scheduler shared by all instances. acquire bumps
 * the count for the resolved tag, logs when a tag's count starts, takes the platform lock and, for
 * a positive timeout, schedules a WakeLockReleaser. release decrements that count, logs when it
 * ends and calls forceRelease. acquireBalance tracks acquires minus releases only to log when
 * releases outnumber acquires.
 */
package power.wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import app.scheduler.SchedulerProvider;
import com.apireflectionmanager.AdvancedApiReflection;
import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.WakeLockEventLog;
import com.google.android.gms.common.util.BlankStrings;
import com.google.android.gms.common.util.WorkSources;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WakeLockManager {
    static {
        new WakeLockHelper();
    }

    /**
     * Static and assigned by the first constructor that finds it null; every instance's timeouts
     * are scheduled on it.
     */
    private static ScheduledExecutorService scheduler;
    /**
     * Each tag maps to a one-element array so its count is bumped in place without putting the
     * entry again.
     */
    private final Map<String, Integer[]> tagCounts = new HashMap();
    private final Context context;
    private final String wakeLockTag;
    private final String fallbackTag;
    private final int wakeLockType;
    private final PowerManager.WakeLock wakeLock;
    /**
     * In reference-counted mode, counts tags with a live entry; otherwise it stays at 0 or 1.
     */
    private int heldCount;
    private WorkSource workSource;
    private boolean referenceCounted = true;
    private final Object lock = this;
    /**
     * Incremented by acquire and decremented by release, independent of the tag bookkeeping.
     */
    private AtomicInteger acquireBalance = new AtomicInteger(0);

    public interface WakeLockListener {
    }

    /**
     * Uses the caller's package as the work-source package; a null context still reaches the full
     * constructor, whose not-null check rejects it.
     */
    public WakeLockManager(Context context, int type, String tag) {
        this(context, type, tag, null, context == null ? null : context.getPackageName());

    }

    private WakeLockManager(Context context, int type, String tag, String secondaryTag, String workSourcePackage) {
        // secondaryTag is dropped and reservedTag is passed as null.
        this(context, type, tag, null, workSourcePackage, null);

    }

    @SuppressLint({"UnwrappedWakeLock"})
    private WakeLockManager(Context context, int type, String tag, String secondaryTag, String workSourcePackage, String reservedTag) {
        Collections.synchronizedSet(new HashSet());


        Preconditions.checkNotNull(context, DecryptString.decryptString("b1354ce113d349154aaac994c66b3cf4bd75ec45c29c2abc366809387be09377360f5e285b3db50e2469f7fb750ff7ec"));
        Preconditions.checkNotNull(tag, DecryptString.decryptString("1e40d5001fc85a71d52844496edcafa9bf25638eb9c9e6d4f68ebf202e3dec33cb4a3d7c8692da0170552ff24a5aff74"));
        this.wakeLockType = type;
        // fallbackTag is null here, and acquire and release both pass null to resolveTag, so the
        // resolved tag is always null; HashMap accepts a null key, so all acquires share one
        // count.
        this.fallbackTag = null;
        this.context = context.getApplicationContext();
        String packageName = context.getPackageName();

        if ((DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(packageName)) == false) {

            String prefix = DecryptString.decryptString("5a40e07b8c3d7e54a1cdb9f69938c8a0");
            String tagText = String.valueOf(tag);
            // An empty tag leaves just the prefix; otherwise the prefix is joined in front of the
            // tag.
            this.wakeLockTag = tagText.length() != 0 ? prefix.concat(tagText) : new String(prefix);
        } else {
            this.wakeLockTag = tag;
        }
        // The platform lock is created with the raw tag, not wakeLockTag.
        PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(DecryptString.decryptString("5f1a89258e86c57bf9c8c4b2420e42a6"))).newWakeLock(type, tag);
        this.wakeLock = wakeLock;

        if (WorkSources.hasWorkSourcePermission(context)) {

            // A blank work-source package falls back to the context's own package.
            if (BlankStrings.isBlank(workSourcePackage)) {
                workSourcePackage = context.getPackageName();
            }
            this.workSource = WorkSources.fromPackage(context, workSourcePackage);

            WorkSource newWorkSource = this.workSource;

            if (newWorkSource != null && WorkSources.hasWorkSourcePermission(this.context)) {
                WorkSource ws = this.workSource;

                if (ws != null) {
                    ws.add(newWorkSource);
                } else {
                    this.workSource = newWorkSource;
                }
                WorkSource merged = this.workSource;
                try {
                    // reflective wake lock call, passing the work source
                    AdvancedApiReflection.obfuscate(38, wakeLock, new Object[]{merged});
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    String message = e.toString();
                    // Argument errors from the reflective call are logged with Log.wtf instead of
                    // failing construction.
                    Log.wtf(DecryptString.decryptString("740361f12a242e7555521335392211e2"), message);
                }
            }
        }
        if (scheduler == null) {
            scheduler = SchedulerProvider.getSupplier().getExecutor();
        }
    }

    private final String resolveTag(String tag) {
        return this.referenceCounted ? ((TextUtils.isEmpty(tag)) != false ? this.fallbackTag : tag) : this.fallbackTag;
    }

    public void acquire(long timeoutMillis) {
        this.acquireBalance.incrementAndGet();
        String tag = resolveTag(null);
        synchronized (this.lock) {
            // Stale bookkeeping is dropped when the platform lock is no longer held, so counts
            // restart instead of carrying over.
            if (!this.tagCounts.isEmpty() || this.heldCount > 0) {
                if (this.wakeLock.isHeld() == false) {
                    this.tagCounts.clear();
                    this.heldCount = 0;
                }
            }
            if (this.referenceCounted) {
                // Example: the first acquire stores count 1 for the tag, logs event type 7 and
                // raises heldCount to 1; a second acquire only raises the count to 2.
                Integer[] counts = this.tagCounts.get(tag);
                boolean added;

                if (counts == null) {
                    this.tagCounts.put(tag, new Integer[]{Integer.valueOf(1)});
                    added = true;
                } else {
                    counts[0] = counts[0].intValue() + 1;
                    added = false;
                }
                if (added) {
                    WakeLockEventLog.getInstance().registerEvent(this.context, com.google.android.gms.common.stats.EventKeys.getEventKey(this.wakeLock, tag), 7, this.wakeLockTag, tag, null, this.wakeLockType, getWorkSourceNames(), timeoutMillis);
                    this.heldCount++;
                }
            }
            // Without reference counting, only an acquire made while heldCount is 0 logs, so
            // heldCount never exceeds 1.
            if ((this.referenceCounted ^ true) && this.heldCount == 0) {
                WakeLockEventLog.getInstance().registerEvent(this.context, com.google.android.gms.common.stats.EventKeys.getEventKey(this.wakeLock, tag), 7, this.wakeLockTag, tag, null, this.wakeLockType, getWorkSourceNames(), timeoutMillis);
                this.heldCount++;
            }
        }
        // The platform lock is taken after the bookkeeping lock is released.
        this.wakeLock.acquire();
        if (timeoutMillis > 0) {
            // Each timed acquire schedules its own releaser, which calls forceRelease and leaves
            // the counts untouched.
            scheduler.schedule(new WakeLockReleaser(this), timeoutMillis, TimeUnit.MILLISECONDS);
        }
        return;
    }

    public void release() {
        String suffix;


        // A negative balance means more releases than acquires; it is only logged and the release
        // continues.
        if ((this.acquireBalance.decrementAndGet()) < 0) {
            String tagName = this.wakeLockTag;
            suffix = DecryptString.decryptString("d1e5aea5624b2878ed193bbd7ff112bcfe85a6893b9281d8f7b92b67ff5d477a0cdbd10cdf39f5b81f4bdd8c1bd171a8");
            Log.e(DecryptString.decryptString("740361f12a242e7555521335392211e2"), String.valueOf(tagName).concat(suffix));
        }

        String tag = resolveTag(null);
        boolean removed = false;

        synchronized (this.lock) {
            if (this.referenceCounted) {
                Integer[] counts = this.tagCounts.get(tag);
                if (counts != null) {
                    // A count of 1 removes the tag and logs event type 8; higher counts just
                    // decrement; an unknown tag changes nothing.
                    if (counts[0].intValue() == 1) {
                        this.tagCounts.remove(tag);
                        removed = true;
                    } else {
                        counts[0] = counts[0].intValue() - 1;
                    }
                }
                if (removed) {
                    WakeLockEventLog.getInstance().registerEvent(this.context, com.google.android.gms.common.stats.EventKeys.getEventKey(this.wakeLock, tag), 8, this.wakeLockTag, tag, null, this.wakeLockType, getWorkSourceNames());
                    this.heldCount--;
                }
            }
            // Non-counted mode logs only when heldCount is exactly 1, bringing it back to 0.
            if ((this.referenceCounted ^ true) && this.heldCount == 1) {
                WakeLockEventLog.getInstance().registerEvent(this.context, com.google.android.gms.common.stats.EventKeys.getEventKey(this.wakeLock, tag), 8, this.wakeLockTag, tag, null, this.wakeLockType, getWorkSourceNames());
                this.heldCount--;
            }
        }
        // forceRelease is called on every release, whatever the counts reached.
        forceRelease(0);
        return;
    }

    final void forceRelease(int mode) {



        // Acts only while the platform lock is held; a RuntimeException of exactly that class is
        // logged with the tag, while any subclass is rethrown.
        if (this.wakeLock.isHeld()) {
            try {
                // reflective wake lock call without arguments
                AdvancedApiReflection.obfuscate(39, this.wakeLock, null);
            } catch (RuntimeException e) {

                if ((e.getClass().equals(RuntimeException.class)) != false) {
                    String tagText = String.valueOf(this.wakeLockTag);
                    String message = tagText.length() != 0 ? tagText.concat(DecryptString.decryptString("4697f7029c8c4c1af730ab8b290eb596bdd2df476d9d3ef7d9637e4b6a73a488")) : new String(DecryptString.decryptString("4697f7029c8c4c1af730ab8b290eb596bdd2df476d9d3ef7d9637e4b6a73a488"));

                    Log.e(DecryptString.decryptString("740361f12a242e7555521335392211e2"), message, e);
                } else {
                    throw e;
                }
            }
            if ((this.wakeLock.isHeld()) != false) {
            }
        }
    }

    public void setReferenceCounted(boolean referenceCounted) {
        // Updates the platform lock's mode first, then the flag that resolveTag, acquire and
        // release read.
        this.wakeLock.setReferenceCounted(referenceCounted);
        this.referenceCounted = referenceCounted;
    }

    /**
     * Names from the current work source, passed with every logged event.
     */
    private final List<String> getWorkSourceNames() {
        return WorkSources.getNames(this.workSource);
    }
}
