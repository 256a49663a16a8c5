package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.decryptstringmanager.DecryptString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link FlagReader} backed by {@link SharedPreferences}, with one shared instance per name.
 *
 * <p>
 * Stores are not created directly; use {@link #getInstance} to acquire the shared instance for a
 * {@code name}. Cached values are dropped whenever the underlying preferences change.
 */
public final class SharedPrefsStore implements FlagReader {
  private static final Map<String, SharedPrefsStore> instances = new ArrayMap<>();

  private final SharedPreferences prefs;
  private final SharedPreferences.OnSharedPreferenceChangeListener listener =
      new SettingsChangeListener(this);

  private volatile Map<String, ?> cachedValues; // Written under lock.
  private final Object lock = new Object();
  private final List<ChangeListener> listeners = new ArrayList<>();

  private SharedPrefsStore(SharedPreferences prefs) {
    this.prefs = prefs;
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  /**
   * Returns the instance of {@code SharedPrefsStore} identified by the given {@code name}, creating
   * it if necessary.
   *
   * <p>If {@code name} starts with the device-protected prefix, the preferences are opened from the
   * device-protected storage context.
   *
   * @return The corresponding store instance, or {@code null} if {@code name} is not
   *     device-protected and the user is not yet unlocked.
   */
  static SharedPrefsStore getInstance(Context context, String name) {
    // On Nougat and later, a name without the device-protected prefix cannot be opened before the
    // user unlocks. Null is returned and nothing is pooled, so a call after unlock creates the
    // store.
    if (DirectBootUtils.isNougat()
        && !name.startsWith(DecryptString.decryptString("6fb2fc2168351cefd1e07404e1f3139e"))
        && !DirectBootUtils.isUserUnlocked(context)) {
      return null;
    }

    // Lookup and creation happen under the class lock, so concurrent callers for one name share
    // one store and one registered listener.
    synchronized (SharedPrefsStore.class) {
      SharedPrefsStore store = instances.get(name);
      if (store == null) {
        SharedPreferences prefs;
        if (name.startsWith(DecryptString.decryptString("6fb2fc2168351cefd1e07404e1f3139e"))) {
          Context directBootContext =
              DirectBootUtils.isNougat() ? context.createDeviceProtectedStorageContext() : context;
          // The first 12 characters are taken as the prefix and dropped, so the file is opened
          // under the remaining name.
          prefs = directBootContext.getSharedPreferences(
              name.substring(12), Context.MODE_PRIVATE);
        } else {
          prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        store = new SharedPrefsStore(prefs);
        instances.put(name, store);
      }
      return store;
    }
  }

  /**
   * Unregisters the change listener of every pooled {@code SharedPrefsStore} and drops them all
   * from the pool.
   */
  static void clearAll() {
    synchronized (SharedPrefsStore.class) {
      for (SharedPrefsStore store : instances.values()) {
        // Once unregistered, a dropped store no longer clears its cache on changes. A later
        // getInstance builds a fresh store.
        store.prefs.unregisterOnSharedPreferenceChangeListener(store.listener);
      }
      instances.clear();
    }
  }

  /** Ensure that the values are loaded / cached and return the value associated with {@code key}. */
  @Override
  public final Object getValue(String key) {
    // The volatile field is read once into a local. The second check under the lock stops two
    // threads from both calling getAll on an empty cache.
    Map<String, ?> cachedValues = this.cachedValues;
    if (cachedValues == null) {
      synchronized (lock) {
        cachedValues = this.cachedValues;
        if (cachedValues == null) {
          cachedValues = prefs.getAll();
          this.cachedValues = cachedValues;
        }
      }
    }

    return (cachedValues != null) ? cachedValues.get(key) : null;
  }

  final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    synchronized (lock) {
      // Clearing under the same lock as loading means a load cannot interleave with this
      // invalidation.
      cachedValues = null;
      FlagProperty.invalidate();
    }
    // Listeners run on this store's monitor, outside the cache lock.
    synchronized (this) {
      for (ChangeListener listener : listeners) {
        listener.onChange();
      }
    }
  }
}
