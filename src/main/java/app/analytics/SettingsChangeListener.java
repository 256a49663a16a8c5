/*
 * Adapts SharedPreferences change callbacks by forwarding each changed preferences object and key
 * unchanged to the store it was built with.
 */
package app.analytics;

import android.content.SharedPreferences;

final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPrefsStore store;

    SettingsChangeListener(SharedPrefsStore sharedPrefsStore) {
        this.store = sharedPrefsStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        this.store.onSharedPreferenceChanged(sharedPreferences, str);
    }
}
