/*
 * Wraps a Context to answer package and permission questions through its PackageManager,
 * AppOpsManager and the Binder calling identity. Most methods forward a single call.
 * isCallerInstantApp chooses between InstantAppChecker's cached check for its own process and a
 * query by uid. isPackageOfUid chooses, by API level, between an app-ops check and a manual search
 * of the uid's packages.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.util.ApiLevels;

public class PackageChecker {
    private final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    /**
     * Checks the current incoming binder caller, or this process when no IPC is in progress; the
     * result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int checkCallingPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    /**
     * Unlike checkCallingPermission, this asks about a named package regardless of who is calling.
     */
    public int checkPermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Throws NameNotFoundException when no installed package has that name.
     */
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    // Always requests flag 64 (PackageManager.GET_SIGNATURES); both int arguments are ignored.
    public final PackageInfo getPackageInfoFlagged(String packageName, int flags, int extraFlags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, 64);
    }

    /**
     * Outside an incoming binder call the calling uid equals our own, so that case uses the cached
     * InstantAppChecker result. Other callers need API 26 and a resolvable uid name, otherwise
     * false.
     */
    public boolean isCallerInstantApp() {
        String nameForUid;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        // The assignment inside the condition runs only on API 26 and later; a null name, meaning
        // no package has that uid, falls through to false.
        if (ApiLevels.isAtLeastO() && (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * From API 19 on, AppOpsManager.checkPackage decides and its SecurityException means no
     * match; otherwise the uid's package list is searched.
     */
    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        // found stays false when packageName or the uid's package list is null, so those cases
        // report no match.
        boolean found = false;
        if (ApiLevels.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.context.getSystemService(DecryptString.decryptString("4625af79db16c26485da6d549c115ff1"))).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Linear search: with packages {a, b} and packageName b, the match is found at index
            // 1.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                int index = 0;
                while (true) {
                    if (index >= packagesForUid.length) {
                        break;
                    } else if (packageName.equals(packagesForUid[index])) {
                        found = true;
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Returns null when no package has the given uid.
     */
    public final String[] getPackagesForUid(int uid) {
        return this.context.getPackageManager().getPackagesForUid(uid);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // The label lookup passes flags 0, so only basic ApplicationInfo is fetched; a missing
        // package throws NameNotFoundException from that inner call.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }
}
