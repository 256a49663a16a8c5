/*
 * Builds and inspects android.os.WorkSource objects through methods looked up by reflection when
 * the class loads. The static block keeps four handles: a is given a uid, b a uid and a package
 * name, c returns the entry count, and d_5 returns the name at an index. fromPackage resolves a
 * package's uid into a new WorkSource, and getNames reads the count and each name back. Any handle
 * may be null, and callers then fall back to 0, null or no change. Failed invocations are logged
 * with Log.wtf rather than thrown.
 */
package com.google.android.gms.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import app.permission.PackageChecker;
import com.decryptstringmanager.DecryptString;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkSources {
    /**
     * Takes an int. It is used only when b is null.
     */
    private static final Method a;
    /**
     * Takes an int and a String. It is looked up only from Jelly Bean MR2 and is preferred over a.
     */
    private static final Method b;
    /**
     * Takes no arguments. Its Integer result is the count that getNames loops over.
     */
    private static final Method c;
    /**
     * Takes an index and returns the String at it. It is looked up only from Jelly Bean MR2.
     */
    private static final Method d_5;

    // WorkSource methods are looked up reflectively once.
    static {
        android.os.Process.myUid();
        // Each lookup catches its own exception and yields null, so class initialization does not
        // fail when a method is missing on a device.
        a = e();
        b = f();
        c = g();
        a();
        d_5 = b();
        c();
        d();
    }

    /**
     * From Android P, looks up a no-argument method and logs a warning if it is missing. Returns
     * null below P or on failure.
     */
    private static final Method c() {
        if (ApiLevels.isAtLeastP()) {
            try {
                return WorkSource.class.getMethod(DecryptString.decryptString("36d2e68ffd799810d8b347a27a472150"));
            } catch (Exception e) {
                Log.w(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("5675a82f457ff58cb6111e0ed4045d69f508dd3099b649bbba3cec996289af20862ae5d52f0e31f0718a2ac6a9a34de1"), e);
            }
        }
        return null;
    }

    /**
     * From Android P, loads a class by name and looks up a method taking an int and a String.
     * Failures are logged and give null.
     */
    @SuppressLint({"PrivateApi"})
    private static final Method d() {
        if (ApiLevels.isAtLeastP()) {
            String className = DecryptString.decryptString("e3661dc7f8111571497644ab2ab493f942838c52158397378312636282ca920d");
            try {
                return Class.forName(className).getMethod(DecryptString.decryptString("cd6a3397cca729b1a939a6eb640cd58d"), int.class, String.class);
            } catch (Exception e) {
                Log.w(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("5675a82f457ff58cb6111e0ed4045d69b4f92cfdf0ca588978be817a509a1bba"), e);
            }
        }
        return null;
    }

    /**
     * Uses the same method name as e but with an extra String parameter. It is tried only from
     * Jelly Bean MR2, and failures are silent.
     */
    private static Method f() {
        Method method = null;
        if (ApiLevels.isAtLeastJellyBeanMR2()) {
            try {
                method = WorkSource.class.getMethod(DecryptString.decryptString("8d2e1d253a01790310511b4d1bcca2a5"), int.class, String.class);
            } catch (Exception e) {
            }
        }
        return method;
    }

    /**
     * Looks up the single-int variant on every API level.
     */
    private static Method e() {
        Method method;
        try {
            method = WorkSource.class.getMethod(DecryptString.decryptString("8d2e1d253a01790310511b4d1bcca2a5"), int.class);
        } catch (Exception e) {
            method = null;
        }
        return method;
    }

    private static Method b() {
        Method method = null;
        if (ApiLevels.isAtLeastJellyBeanMR2()) {
            try {
                method = WorkSource.class.getMethod(DecryptString.decryptString("322611937b6074b9bf1716feffaa1a84"), int.class);
            } catch (Exception e) {
            }
        }
        return method;
    }

    private static Method a() {
        Method method = null;
        try {
            method = WorkSource.class.getMethod(DecryptString.decryptString("0ad08a789984bdbce617cc27c84d426a"), int.class);
        } catch (Exception e) {
        }
        return method;
    }

    private static Method g() {
        Method method;
        try {
            method = WorkSource.class.getMethod(DecryptString.decryptString("a0adffe45f2cdeb057921a60786ec6bb"));
        } catch (Exception e) {
            method = null;
        }
        return method;
    }

    /**
     * Returns the entry count, or 0 when c is missing or the call throws; getNames then returns an
     * empty list.
     */
    private static int b(WorkSource ws) {
        if (c != null) {
            try {
                return (Integer) c.invoke(ws);
            } catch (Exception e) {
                Log.wtf(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("dd7507e4b81bcc2b1f0a3957965d484f10dd35d16f6712164945447e115bd68ec6b46d059343689a184d3cc369445c10"), e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns the name at index, or null when d_5 is missing or the call throws. getNames skips
     * that null as blank.
     */
    private static String a(WorkSource ws, int index) {
        if (d_5 != null) {
            try {
                return (String) d_5.invoke(ws, index);
            } catch (Exception e) {
                Log.wtf(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("dd7507e4b81bcc2b1f0a3957965d484f10dd35d16f6712164945447e115bd68ec6b46d059343689a184d3cc369445c10"), e);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns false for a null context or a missing package manager. Otherwise it returns true
     * only when the permission check for this app's own package gives 0, the value of
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasWorkSourcePermission(Context context) {
        if (context == null) {
            return false;
        }
        if (context.getPackageManager() == null) {
            return false;
        }
        PackageChecker wrapper = new PackageChecker(context);
        String packageName = context.getPackageName();
        if (wrapper.checkPermission(DecryptString.decryptString("aaf9511f608835dcbe5d46bac287818aee0205be7df6f5095c31b88cb72c27ab2f170e7d4db423c485c39ee741f65aa3"), packageName) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Prefers b so the package name is recorded, passing an empty string for a null name, and
     * falls back to a with the uid only. With neither handle the WorkSource stays empty.
     * Invocation errors are logged and swallowed.
     */
    private static void a(WorkSource workSource, int uid, String packageName) {
        if (b != null) {
            String name = packageName == null ? "" : packageName;
            try {
                b.invoke(workSource, uid, name);
            } catch (Exception e) {
                Log.wtf(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("dd7507e4b81bcc2b1f0a3957965d484f10dd35d16f6712164945447e115bd68ec6b46d059343689a184d3cc369445c10"), e);
            }
        } else if (a != null) {
            try {
                a.invoke(workSource, uid);
            } catch (Exception e) {
                Log.wtf(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("dd7507e4b81bcc2b1f0a3957965d484f10dd35d16f6712164945447e115bd68ec6b46d059343689a184d3cc369445c10"), e);
            }
        }
    }

    private static WorkSource a(int uid, String packageName) {
        WorkSource workSource = new WorkSource();
        a(workSource, uid, packageName);
        return workSource;
    }

    /**
     * Returns null for a null context, a missing package manager, a null name or a package that
     * cannot be found. Otherwise it returns a new WorkSource holding that app's uid, plus its name
     * when b exists.
     */
    public static WorkSource fromPackage(Context context, String packageName) {
        if (context != null) {
            if (context.getPackageManager() != null && packageName != null) {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = new PackageChecker(context).getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("040bb372151b3f02320f2f0133d3ffc31b76412cb8bf3393c9669a1389403e96").concat(String.valueOf(packageName)));
                    return null;
                }
                if (applicationInfo == null) {
                    Log.e(DecryptString.decryptString("e19a21eb6fa1bfce101432c6b5651ef6"), DecryptString.decryptString("256daf99e2b21f065f48995d84fbc2d29548518fac1cd4d23257ebc78020173c4bd48a5684bf2c5d0d74d9408ab726a2").concat(String.valueOf(packageName)));
                    return null;
                }
                return a(applicationInfo.uid, packageName);
            }
        }
        return null;
    }

    /**
     * Collects names by index up to the count from b(ws), dropping blank or null ones. For
     * example, a count of 3 with names "x", " " and null gives ["x"].
     */
    public static List<String> getNames(WorkSource ws) {
        int size = ws == null ? 0 : b(ws);
        if (size == 0) {
            return Collections.emptyList();
        }
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String workSourceName = a(ws, i);
            if (!BlankStrings.isBlank(workSourceName)) {
                arrayList.add(workSourceName);
            }
        }
        return arrayList;
    }
}
