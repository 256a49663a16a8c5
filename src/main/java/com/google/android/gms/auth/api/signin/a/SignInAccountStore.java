/*
 * Reads a saved sign-in account from app-private shared preferences through one process-wide
 * instance. getInstance creates that instance lazily under a static lock. getSavedDefaultAccount
 * reads a stored string, uses it as the suffix of a second key built by buildKey, and parses the
 * value under that second key with GoogleSignInAccount.zab. Every preference read goes through
 * getString under the instance lock. An empty first value, a missing second value or a JSON error
 * gives null instead of an exception.
 */
package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore {
    private static SignInAccountStore instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    /**
     * Private mode, so only this app can read the file.
     */
    private SignInAccountStore(Context context) {
        this.preferences = context.getSharedPreferences(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2798a73fe712551e81fbb3c77fbbdc3704"), Context.MODE_PRIVATE);
    }

    /**
     * This is a two-step lookup: the incoming key is joined to a fixed prefix, and the parameter
     * is then reused to hold the stored JSON.
     */
    private final GoogleSignInAccount getAccount(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        key = getString(buildKey(DecryptString.decryptString("c2a24d6f47ab5ead2a184daf8bfb21db044d0edb0b6e4f113614a4562fac940c"), key));
        if (key != null) {
            try {
                return GoogleSignInAccount.zab(key);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept, so the static instance does not hold on to a
                // shorter-lived caller context.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Joins name, a fixed separator and key in that order. The initial capacity is only a size
     * hint, so the result is correct for any separator length.
     */
    private static String buildKey(String name, String key) {
        return new StringBuilder((String.valueOf(name).length() + 1) + String.valueOf(key).length()).append(name).append(DecryptString.decryptString("7fb8585cb366b100013eb0cc531ddd57")).append(key).toString();
    }

    private final String getString(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    public GoogleSignInAccount getSavedDefaultAccount() {
        return getAccount(getString(DecryptString.decryptString("3242fa48c6de1f3b80a7b48399d2985e447bd94dd4a25269db21b85a90c011af")));
    }
}
