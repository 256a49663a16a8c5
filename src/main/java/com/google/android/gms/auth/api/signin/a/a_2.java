package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.t;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Process-wide store of signed-in account data, all read from one SharedPreferences file.
 */
public class a_2 {
    private static a_2 d;
    private static final Lock c = new ReentrantLock();
    private final Lock a = new ReentrantLock();
    private final SharedPreferences b;

    /**
     * Mode 0 is MODE_PRIVATE, so only this app can read the file.
     */
    private a_2(Context context) {
        this.b = context.getSharedPreferences(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2798a73fe712551e81fbb3c77fbbdc3704"), 0);
    }

    /**
     * An empty id, a missing entry or JSON that fails to parse all give null.
     */
    private final GoogleSignInAccount a(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        key = b(a(DecryptString.decryptString("c2a24d6f47ab5ead2a184daf8bfb21db044d0edb0b6e4f113614a4562fac940c"), key));
        if (key != null) {
            try {
                return GoogleSignInAccount.zab(key);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The static lock makes concurrent first calls share one instance. It keeps the application
     * context, so a short-lived caller context is not retained.
     */
    public static a_2 a(Context context) {
        t.a(context);
        c.lock();
        try {
            if (d == null) {
                d = new a_2(context.getApplicationContext());
            }
            return d;
        } finally {
            c.unlock();
        }
    }

    /**
     * String.valueOf keeps the capacity sum working for null parts, which append as "null".
     */
    private static String a(String name, String key) {
        return new StringBuilder((String.valueOf(name).length() + 1) + String.valueOf(key).length()).append(name).append(DecryptString.decryptString("7fb8585cb366b100013eb0cc531ddd57")).append(key).toString();
    }

    /**
     * The instance lock serializes reads. A missing key gives null.
     */
    private final String b(String key) {
        this.a.lock();
        try {
            key = this.b.getString(key, null);
            return key;
        } finally {
            this.a.unlock();
        }
    }

    /**
     * Two reads: first the stored id under a fixed key, then the account under a key built from
     * that id.
     */
    public GoogleSignInAccount a() {
        return a(b(DecryptString.decryptString("3242fa48c6de1f3b80a7b48399d2985e447bd94dd4a25269db21b85a90c011af")));
    }
}
