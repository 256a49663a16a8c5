/*
 * Reads key-value flag strings from a content provider and caches the whole table in memory, with
 * one instance per URI. getInstance creates an instance and registers a ContentObserver for its
 * URI. getCachedMap loads the table lazily through loadAllValues, using double-checked locking on
 * a volatile field. invalidate drops the table, invalidates FlagProperty values and notifies
 * listeners, so the next read reloads the table. A failed load yields an empty map instead of an
 * exception.
 */
package app.analytics;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.ArrayMap;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flag source that reads key-value flag pairs from a content provider and caches them.
 */
public final class ContentProviderFlags implements FlagReader {

    /**
     * Registry of live instances keyed by URI, guarded by the class lock; entries stay until
     * unregisterAll clears them.
     */
    private static final Map<Uri, ContentProviderFlags> INSTANCES = new ArrayMap<>();

    /**
     * Projection for the query: queryAllRows reads column 0 as the key and column 1 as the value.
     */
    private static final String[] COLUMNS = {
            DecryptString.decryptString("87792a59b211953b11304d9930b7c99d"),
            DecryptString.decryptString("073543ba355de24c517bd5ac687e8130"),
    };

    private final ContentResolver resolver;
    private final Uri uri;
    private final ContentObserver observer;
    private final Object lock = new Object();
    private final List<ChangeListener> listeners = new ArrayList<>();
    /**
     * Null means the table is not loaded or has been invalidated. The field is volatile so the
     * unlocked first read in getCachedMap sees a map stored by another thread.
     */
    private volatile Map<String, String> cache;

    private ContentProviderFlags(final ContentResolver resolver, final Uri uri) {
        this.observer = new ChangeObserver(this, null);
        this.resolver = resolver;
        this.uri = uri;
        // notifyForDescendants is false, so only changes to this exact URI are reported.
        // Registration can throw SecurityException, which getInstance handles.
        resolver.registerContentObserver(uri, false, observer);
    }

    public static ContentProviderFlags getInstance(final ContentResolver resolver, final Uri uri) {
        ContentProviderFlags flags;
        // The class lock makes lookup and creation one step, so two callers for the same URI get
        // the same instance. If construction throws SecurityException, null is returned and
        // nothing is stored, so callers must handle a null result.
        synchronized (ContentProviderFlags.class) {
            flags = INSTANCES.get(uri);
            if (flags == null) {
                try {
                    flags = new ContentProviderFlags(resolver, uri);
                    try {
                        INSTANCES.put(uri, flags);
                    } catch (SecurityException e) {

                    }
                } catch (SecurityException e) {
                    flags = null;
                }
            }
        }
        return flags;
    }

    /**
     * Unregisters all observers and forgets all instances.
     */
    static void unregisterAll() {
        // Holding the class lock stops getInstance from adding an entry during the loop. After the
        // clear, the next getInstance for a URI builds a new instance and registers a new
        // observer.
        synchronized (ContentProviderFlags.class) {
            for (ContentProviderFlags flags : INSTANCES.values()) {
                flags.resolver.unregisterContentObserver(flags.observer);
            }
            INSTANCES.clear();
        }
    }

    private final Map<String, String> loadAllValues() {
        // Disk reads are allowed for the load, and the finally block restores the previous policy
        // even when the load fails.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            // The load runs as a MapLoadTask through IdentityRunner.runWithFallbackIdentity, and
            // its result is taken as the key-value map.
            return (Map<String, String>) IdentityRunner.runWithFallbackIdentity(new MapLoadTask(this));
        } catch (SecurityException | SQLiteException | IllegalStateException e) {
            Log.e(
                    DecryptString.decryptString("d588ebc0cb72473595a943a794225eb6e174ad6bedcbe585dd3fb8d1ec0e3637"),
                    DecryptString.decryptString("8cbeb70338ed38216fe4bd75133a766bb1f9686ad970ed8f03f7c8e13ab70af69ac52b9d9d79674400cb1c07a9ad81b4bbfdd7168af2e390b067ee6276b9b5283ca2da4151f0e27b971bf960f6a5dd45")
            );
            // A null result leaves the cache unset, so the next getCachedMap tries the query again
            // instead of keeping the failure.
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    @Override
    public final Object getValue(final String key) {
        // Returns null for a key the provider does not hold, and for every key when loading
        // failed.
        return getCachedMap().get(key);
    }

    public final Map<String, String> getCachedMap() {
        // The fast path reads the volatile field once without a lock. Only a miss takes the lock
        // and checks again, so concurrent callers start a single load.
        Map<String, String> map = cache;
        if (map == null) {
            synchronized (lock) {
                map = cache;
                if (map == null) {
                    map = cache = loadAllValues();
                }
            }
        }
        // Callers never receive null: a failed load becomes an empty immutable map.
        return map == null ? Collections.<String, String>emptyMap() : map;
    }

    public final void invalidate() {
        // Loading runs under this same lock, so a load in progress finishes before the cache is
        // cleared, and its result is dropped.
        synchronized (lock) {
            cache = null;
            FlagProperty.invalidate();
        }
        // Listeners are notified under the instance monitor, which is a different lock from the
        // cache lock. The cache is already cleared at this point, so a listener that reads values
        // triggers a reload.
        synchronized (this) {
            for (ChangeListener observer : listeners) {
                observer.onChange();
            }
        }
    }

    /**
     * Queries content provider for all key-value flag pairs, returning a result map.
     */
    final Map queryAllRows() {
        Cursor cursor = resolver.query(uri, COLUMNS, null, null, null);
        Map map;
        if (cursor == null) {
            // A null cursor yields an empty map.
            return Collections.emptyMap();
        } else {
            try {
                int rowCount = cursor.getCount();
                if (rowCount == 0) {
                    map = Collections.emptyMap();
                } else {
                    // Up to 256 rows use an ArrayMap; larger results use a HashMap with load factor 1
                    // sized to the row count.
                    if (rowCount <= 256) {
                        // For example, 3 rows give an ArrayMap with capacity 3, while 300 rows
                        // take the HashMap branch with initial capacity 300.
                        map = new ArrayMap<>(rowCount);
                    } else {
                        map = new HashMap<>(rowCount, 1f);
                    }
                    while (cursor.moveToNext()) {
                        // Each row is stored as column 0 to column 1, so a key that repeats keeps
                        // the value from its last row.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                }
            } finally {
                // The cursor is closed in finally, including when a read throws.
                cursor.close();
            }
        }
        return map;
    }

}
