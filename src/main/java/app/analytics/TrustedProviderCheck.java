/*
 * Decides whether a content URI may be used. The URI's authority must match one expected value,
 * and the outcome is computed once per process and cached. It holds only when the provider for
 * that authority resolves to an expected package, or the caller is that package, and that package
 * has system flags.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

public final class TrustedProviderCheck {
   /**
    * Volatile so the unlocked first check sees a result published by another thread; absent until
    * the first full check.
    */
   private static volatile Optional<Boolean> cachedResult = Optional.absent();
   private static final Object lock = new Object();

   // True for system apps and updated system apps
   private static boolean isSystemApp(Context context) {
      PackageManager pm = context.getPackageManager();

      ApplicationInfo info;
      try {
         info = pm.getApplicationInfo(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"), 0);
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }

      // Mask 129 tests bits 1 and 128 of the application flags; either one set is enough.
      return (info.flags & 129) != 0;
   }

   public static boolean isTrustedUri(Context context, Uri uri) {
      String authority = uri.getAuthority();
      // The authority is checked on every call, before the cache, so a wrong authority logs an
      // error and returns false without touching the cached result.
      if (!DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272512cbbcfa91b69de89ac63279898a15fa9d83935febfae9dff89873085be7cc").equals(authority)) {
         Log.e(DecryptString.decryptString("4e48a6a2a5ad22500f78bb27f39a2aff6ffd93f9a1abddda0cea9a3ca1b8ade2"), authority + DecryptString.decryptString("f90bb46b9aa975abaf83232b1e1071d6945b161dec8c6fbe3311404ce7c195e44c59f583e0fbae3bdbadcb5ff91bd2be53556159427a4747a28ff84fbd34da20be7a9bdb208597048ca12a35802bcfe9b25f4507864a5d14ceeddb3aa6f4def0"));
         return false;
      }
      else {
         // Double-checked caching: a cheap read first, then a recheck under lock, so the package
         // lookups run at most once.
         if (cachedResult.isPresent()) {
            return cachedResult.get().booleanValue();
         }

         synchronized(lock) {
            if (cachedResult.isPresent()) {
                return cachedResult.get().booleanValue();
            }

            boolean trustedPkg = true;
            // When the calling app is itself the expected package, provider resolution is skipped
            // and only the system-flag check remains.
            if (!DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(context.getPackageName())) {
               PackageManager pm = context.getPackageManager();
               ProviderInfo info = pm.resolveContentProvider(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272512cbbcfa91b69de89ac63279898a15fa9d83935febfae9dff89873085be7cc"), 0);
               // A provider that does not resolve, or resolves to a different package, makes the
               // result false.
               if (info == null || !DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(info.packageName)) {
                  trustedPkg = false;
               }
            }

            boolean result = trustedPkg && isSystemApp(context);
            // False results are cached too, and the cache ignores later Context arguments, so the
            // first caller's answer holds for the rest of the process.
            cachedResult = Optional.of(result);
         }

         return cachedResult.get().booleanValue();
      }
   }
}
