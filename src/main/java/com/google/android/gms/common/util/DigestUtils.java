/*
 * Looks up message digests by algorithm name and hashes a package's signing certificate with a
 * fixed algorithm.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.permission.PackageChecker;
import com.decryptstringmanager.DecryptString;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static MessageDigest getMessageDigest(String algorithm) {
        // A failed lookup is retried once.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        // Null after both attempts fail, so callers must check the result.
        return null;
    }

    /**
     * Returns null unless the package has exactly one signature, so packages with several signers
     * are never hashed. It also returns null when no digest is available. A NameNotFoundException
     * from the lookup is not caught here.
     */
    public static byte[] getPackageCertificateHashBytes(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = new PackageChecker(context).getPackageInfo(packageName, 64);
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = getMessageDigest(DecryptString.decryptString("9cdc61825da560c3afb05dfe0d6c9a87"));
        if (messageDigest != null) {
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }
}
