/*
 * Gives a typed flag value that is cached and looked up in layers. initialize must run first: it
 * sets the shared application context and a memoized loader for the flag file. getValue then uses
 * the file's FlagMap if the file is present; otherwise it tries a content provider or a shared
 * preferences store, then an app-context reader, then the default. Each instance tags its cached
 * result with a global generation counter, and bumping that counter through initialize or
 * invalidate makes every instance recompute on its next read. Subclasses supply parseValue to turn
 * raw objects into T.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagProperty<T> {
    private static final Object lock = new Object();
    /**
     * Global generation: an instance whose cachedGeneration is lower than this recomputes its
     * value.
     */
    private static final AtomicInteger generation = new AtomicInteger();
    @SuppressLint({"StaticFieldLeak"})
    private static Context appContext;
    private static ValueSupplier<Optional<FlagMap>> flagSource;
    private final T defaultValue;
    private final String name;
    private final UriFlags config;
    /**
     * -1 is below the counter's starting value of 0, so the first getValue always loads.
     */
    private volatile int cachedGeneration = -1;
    private volatile T cachedValue;

    FlagProperty(UriFlags uriFlags, String name, T defValue) {
        // A config without a uri is rejected before any field is set.
        if (uriFlags.uri == null) {
            throw new IllegalArgumentException(DecryptString.decryptString("57a5154815e2be4e501df0df83f009bfcdb96caa1dafb2b8ba825d9b953b089d0667f6472d5c2760b816f2b9b446bc8ae7366983a7975813426310e6d0c3a82df2c4a86703d104830367a7bd49bcfa45"));
        }
        this.config = uriFlags;
        this.name = name;
        this.defaultValue = defValue;
    }

    private static FlagProperty<Double> createDoubleFlag(UriFlags config, String name, double fallback) {
        return new DoubleFlag(config, name, fallback);
    }

    private static FlagProperty<Long> createLongFlag(UriFlags config, String name, long fallback) {
        return new LongFlag(config, name, fallback);
    }

    private static FlagProperty<String> createStringFlag(UriFlags config, String name, String fallback) {
        return new StringFlag(config, name, fallback);
    }

    private static FlagProperty<Boolean> createBooleanFlag(UriFlags config, String name, boolean fallback) {
        return new BooleanFlag(config, name, fallback);
    }

    /**
     * Joins the prefix and the name: with prefix "p_" and name "x" it returns "p_x". An empty
     * prefix returns the name itself, and an empty name returns a copy of the prefix.
     */
    private final String applyPrefix(String prefix) {
        if (prefix != null && prefix.isEmpty()) {
            return this.name;
        }
        String valueOf = String.valueOf(prefix);
        String valueOf2 = String.valueOf(this.name);
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }

    public static void initialize(Context context) {
        synchronized (lock) {
            // The application context is kept when one exists, so the stored static context is not
            // tied to a shorter-lived component.
            Context application = context.getApplicationContext();
            if (application != null) {
                context = application;
            }
            // Only a change of context resets state: cached readers are cleared, the generation is
            // bumped so every FlagProperty reloads, and a new memoized file loader is bound.
            // Calling again with the same context does nothing.
            if (appContext != context) {
                ContentProviderFlags.unregisterAll();
                SharedPrefsStore.clearAll();
                AppContextFlagReader.reset();
                generation.incrementAndGet();
                appContext = context;
                // The lambda reads appContext when the supplier is first invoked, not when it is
                // created.
                flagSource = Suppliers.memoize(() -> {
                    return FlagFileReader.loadFlags(appContext);
                });
            }
        }
    }

    /**
     * Makes every instance recompute on its next getValue without changing the context or the
     * readers.
     */
    static void invalidate() {
        generation.incrementAndGet();
    }

    abstract T parseValue(Object obj);

    public final String getFlagName() {
        return applyPrefix(this.config.path);
    }

    public final T getValue() {
        // The generation is read once, so the value cached below is tagged with the generation it
        // was computed for. A bump during the computation leads to another reload later.
        int entry = generation.get();
        if (this.cachedGeneration < entry) {
            T value = null;
            // Double-checked: the volatile fields let the unlocked check skip locking once a value
            // is cached, and the recheck under the lock keeps two threads from both loading.
            synchronized (this) {
                if (this.cachedGeneration < entry) {
                    // Without initialize there is no context or loader, so the read fails with
                    // IllegalStateException.
                    if (appContext != null) {
                        Optional<FlagMap> flagMap = flagSource.get();
                        if (flagMap.isPresent()) {
                            // When the flag file exists it is the only source: a missing entry
                            // gives the default, and no provider, prefs or app-context lookup
                            // happens.
                            String str = flagMap.get().lookup(this.config.uri, (String) null, this.config.path, this.name);
                            T parsed = this.defaultValue;
                            if (str != null) {
                                parsed = parseValue(str);
                            }
                            this.cachedValue = parsed;
                        } else {
                            String skipProviderSetting = (String) AppContextFlagReader.getInstance(appContext).getValue(DecryptString.decryptString("6a9c78a4331005693fa010d471e78ae801a33557668558f5cd7e9fb8e82500d749bb0f8b04491b94b70ff21ba2e52b33d924e32fbbd4e0f08a6cc68b459ddc93"));
                            // If this setting is true, the provider and prefs lookup is
                            // skipped and only logged. The app-context fallback and the default
                            // still apply.
                            if (skipProviderSetting == null || !ContentSettings.TRUE_PATTERN.matcher(skipProviderSetting).matches()) {
                                // A flag with a uri uses the content provider only when
                                // TrustedProviderCheck.isTrustedUri returns true; otherwise reader
                                // stays null and the lookup falls through. A flag without a uri
                                // uses shared preferences.
                                FlagReader reader = null;
                                if (this.config.uri != null) {
                                    if (TrustedProviderCheck.isTrustedUri(appContext, this.config.uri)) {
                                        reader = ContentProviderFlags.getInstance(appContext.getContentResolver(), this.config.uri);
                                    }
                                } else {
                                    reader = SharedPrefsStore.getInstance(appContext, null);
                                }
                                if (reader != null) {
                                    // Provider and prefs values are keyed by getFlagName, which is
                                    // config.path joined with name.
                                    Object obj = reader.getValue(getFlagName());
                                    if (obj != null) {
                                        value = parseValue(obj);
                                    }
                                }
                            } else if (Log.isLoggable(DecryptString.decryptString("44142053e647b9bd1d820e25ba1acc60"), Log.DEBUG)) {
                                String decryptString = DecryptString.decryptString("44142053e647b9bd1d820e25ba1acc60");
                                String valueOf = String.valueOf(getFlagName());
                                Log.d(decryptString, valueOf.length() != 0 ? DecryptString.decryptString("01b545de40bd5c595ab7bd56987570e97805945d16423f45774561e72e07a54283f828c220c88cf4d9be667556e00b20").concat(valueOf) : new String(DecryptString.decryptString("01b545de40bd5c595ab7bd56987570e97805945d16423f45774561e72e07a54283f828c220c88cf4d9be667556e00b20")));
                            }
                            // The app-context fallback uses config.name as the prefix, not
                            // config.path, so its key can differ from the one used above.
                            if (value == null) {
                                Object appContextValue = AppContextFlagReader.getInstance(appContext).getValue(applyPrefix(this.config.name));
                                if (appContextValue != null) {
                                    value = parseValue(appContextValue);
                                }
                                // A null from parseValue here also falls back to the default.
                                if (value == null) {
                                    value = this.defaultValue;
                                }
                            }
                            this.cachedValue = value;
                        }
                        // Written after cachedValue, so a reader that sees the new generation
                        // through the volatile field also sees the new value.
                        this.cachedGeneration = entry;
                    } else {
                        throw new IllegalStateException(DecryptString.decryptString("ec46515b2fcc56003e20e6ee870af06c21ddde807a3ead522264bfcc8687c013ce981f9b05d069a3740b31c9e2c98c73"));
                    }
                }
            }
        }
        return this.cachedValue;
    }
}
