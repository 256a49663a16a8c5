package app.analytics;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.decryptstringmanager.DecryptString;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Loads string values from a content provider and caches them.
 *
 */
public class ContentSettings {
  /** Queried for single values and observed for changes. */
  public static final Uri CONTENT_URI = Uri.parse(
      DecryptString.decryptString("6708d5af4a8b5f35c6b8e41c8b529a73e2a79689ee4ec42b95e54ab611ef49a661e40794d57a07ac9c8a81b3603a53ea"));

  /** Queried for all values under the given prefixes. */
  private static final Uri BULK_URI = Uri.parse(
      DecryptString.decryptString("6708d5af4a8b5f35c6b8e41c8b529a73e2a79689ee4ec42b95e54ab611ef49a65e0cf381d436ec2fdd02db47b8fcb2867294a5174a0a0d4713f6f4af0f472d82"));

  public static final Pattern TRUE_PATTERN = Pattern.compile(
      DecryptString.decryptString("36a548a83556206524e7f09654c7a66e8fe2a0736e0fa4886c5e74fd73232a9b"), Pattern.CASE_INSENSITIVE);

  public static final Pattern FALSE_PATTERN = Pattern.compile(
      DecryptString.decryptString("e9dbf4ccf7d80262120ad9957066a8cab4a539bf00e1f02ee00694999b6e9097"), Pattern.CASE_INSENSITIVE);

  /** Set when the provider reports a change; the caches are then cleared on the next read. */
  static final AtomicBoolean invalidated = new AtomicBoolean();

  /** Cached string values by key. */
  private static HashMap<String, String> cache;

  /** This is a token object associated with a cache refresh */
  private static Object cacheToken;

  /** Whether the values under the prefixes have been bulk loaded. */
  private static boolean loaded;

  /** Caches of typed values, cleared together with the string cache. */
  private static final HashMap<String, Boolean> booleanCache = new HashMap<>();
  private static final HashMap<String, Integer> intCache = new HashMap<>();
  private static final HashMap<String, Long> longCache = new HashMap<>();
  private static final HashMap<String, Float> floatCache = new HashMap<>();

  /** Key prefixes whose values are loaded in bulk. */
  private static String[] prefixes = new String[0];

  /**
   * Returns the value for the given key, or defValue if there is none. A key under one of the bulk
   * prefixes is only looked up in the bulk-loaded values, never queried on its own.
   */
  public static String getValue(ContentResolver cr, String key, String defValue) {
    Object token;
    synchronized (ContentSettings.class) {
      // The first call creates the cache and registers one observer for the life of the process.
      // Later invalidations reuse both.
      if (cache == null) {
        invalidated.set(false);
        cache = new HashMap<>();
        cacheToken = new Object();
        loaded = false;
        // The observer only sets a flag. The caches are cleared on the next read under the class
        // lock.
        cr.registerContentObserver(CONTENT_URI, true,
            new ContentObserver(null) {
              @Override
              public boolean deliverSelfNotifications() {
                return true;
              }

              @Override
              public void onChange(boolean selfChange) {
                // Because self notifications are delivered, this process's own changes also
                // invalidate the cache.
                invalidated.set(true);
              }
            });
      } else if (invalidated.getAndSet(false)) {
        cache.clear();
        booleanCache.clear();
        intCache.clear();
        longCache.clear();
        floatCache.clear();
        // A new token makes any query started before the change skip its put, so stale results are
        // not cached.
        cacheToken = new Object();
        loaded = false;
      }
      token = cacheToken;
      String value;
      // containsKey is used because a stored null records a key known to have no value. That key
      // is not queried again.
      if (cache.containsKey(key)) {
        value = cache.get(key);
        return (value == null ? defValue : value);
      }

      for (String prefix : prefixes) {
        if (key.startsWith(prefix)) {
          // The bulk load runs once per cache generation, and runs again if the cache is still
          // empty.
          if (!loaded || cache.isEmpty()) {
            cache.putAll(readAll(cr, prefixes));
            loaded = true;
            if (cache.containsKey(key)) {
              value = cache.get(key);
              return (value == null ? defValue : value);
            }
          }
          // A prefixed key missing from the bulk values returns the default without a single query.
          return defValue;
        }
      }
    }

    // The query runs outside the lock, so a slow provider does not block other readers.
    // putIfCurrent rechecks the token.
    Cursor cursor = cr.query(CONTENT_URI, null, null, new String[] { key }, null);
    if (cursor == null) {
      if (cursor != null) {
        cursor.close();
      }
      return defValue;
    }

    try {
      if (cursor.moveToFirst()) {
        String value = cursor.getString(1);
        if (value != null && value.equals(null)) {
          value = null;
        }

        putIfCurrent(token, key, value);
        return (value == null ? defValue : value);
      }

      // A missing row is cached as null, so the key is not queried again until invalidation.
      putIfCurrent(token, key, null);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return defValue;
  }

  /**
   * Reads all values under the given prefixes from the bulk URI.
   * @param prefixes The prefixes to load.
   */
  private static Map<String, String> readAll(ContentResolver cr, String... prefixes) {
    Cursor cursor = cr.query(BULK_URI, null, null, prefixes, null);
    // The TreeMap keeps keys sorted; for a duplicate key the last row wins.
    TreeMap<String, String> values = new TreeMap<>();
    if (cursor == null) {
      return values;
    }

    try {
      while (cursor.moveToNext()) {
        // Column 0 holds the key and column 1 the value.
        values.put(cursor.getString(0), cursor.getString(1));
      }
    } finally {
      cursor.close();
    }

    return values;
  }

  private static void putIfCurrent(Object token, String key, String value) {
    synchronized (ContentSettings.class) {
      if (token == cacheToken) {
        cache.put(key, value);
      }
    }
  }
}
