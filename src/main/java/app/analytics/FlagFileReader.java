/*
 * Loads a local flag override file, but only on builds whose type, hardware and tags each match
 * one of a fixed set of values; on any other build it reports absent. loadFlags picks a
 * device-protected storage context where it can, getFlagFile finds the file in an app directory
 * with StrictMode disk checks relaxed, and parseFlags reads it line by line into a two-level map
 * wrapped in a FlagMap.
 */
package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class FlagFileReader {
    public static Optional<FlagMap> loadFlags(Context context) {
        Context context2;
        String str = Build.TYPE;
        String str2 = Build.TAGS;
        String str3 = Build.HARDWARE;
        // All three build checks must pass: the type must equal one of two values, the hardware
        // one of three, and the tags must contain one of two substrings. Any miss returns absent
        // without touching the disk.
        if (!(str.equals(DecryptString.decryptString("27bc02c2e4aed3c86bcccc5c336219e4")) || str.equals(DecryptString.decryptString("121672a2fbaed2630ab2d1aa52da45f4"))) || !(str3.equals(DecryptString.decryptString("8207156987a807d46ec301a95790e469")) || str3.equals(DecryptString.decryptString("c649a619b2c73d3c8e91fbe4e70654a4")) || str3.equals(DecryptString.decryptString("db9c1eb7ac4783f7b1b3130683f22b2a"))) || (!str2.contains(DecryptString.decryptString("d9f9ca97311cc498224893356d1f70d3")) && !str2.contains(DecryptString.decryptString("d5a6fe1d066eba3fcf2f8c00da23b754")))) {
            return Optional.absent();
        }
        // When DirectBootUtils.isNougat() is false, or the context already uses device-protected
        // storage, the given context is used unchanged; otherwise a device-protected context is
        // created and the file is looked up there.
        if (!DirectBootUtils.isNougat() || context.isDeviceProtectedStorage()) {
            context2 = context;
        } else {
            context2 = context.createDeviceProtectedStorageContext();
        }
        Optional<File> flagFile = getFlagFile(context2);
        // parseFlags turns an IOException into a RuntimeException, so a file that exists but can't
        // be read throws here instead of yielding absent.
        return flagFile.isPresent() ? Optional.of(parseFlags(flagFile.get())) : Optional.absent();
    }

    private static FlagMap parseFlags(File file) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            FlagMap flagMap;
            try {
                // Maps the first field of each line to an inner map from decoded key to decoded
                // value.
                HashMap hashMap = new HashMap();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        // With a limit of 3, any further separators stay inside the third part, so
                        // a line is rejected only when it has fewer than three fields, as an empty
                        // line does.
                        String[] split = readLine.split(DecryptString.decryptString("6cbc6c4609006dbbd6aca6528bae6525"), 3);
                        // A malformed line is logged and skipped; it does not fail the whole file.
                        if (split.length != 3) {
                            String valueOf = String.valueOf(readLine);
                            Log.e(DecryptString.decryptString("6e8a63ded7318891533028d7b74c1d16167d01bc3fd2d7574de9081eda662461"), valueOf.length() != 0 ? DecryptString.decryptString("936cdddf1446be0263784ccd866e6f56").concat(valueOf) : new String(DecryptString.decryptString("936cdddf1446be0263784ccd866e6f56")));
                        } else {
                            String str2 = split[0];
                            // Key and value are URI-decoded, but the first field is used as it is.
                            // A repeated key in the same group overwrites the earlier value.
                            String decode = Uri.decode(split[1]);
                            String decode2 = Uri.decode(split[2]);
                            if (!hashMap.containsKey(str2)) {
                                hashMap.put(str2, new HashMap());
                            }
                            ((Map) hashMap.get(str2)).put(decode, decode2);
                        }
                    } else {
                        // End of file: the path is logged and the collected groups are wrapped. An
                        // empty file yields an empty FlagMap.
                        String valueOf2 = String.valueOf(file);
                        Log.i(DecryptString.decryptString("6e8a63ded7318891533028d7b74c1d16167d01bc3fd2d7574de9081eda662461"), new StringBuilder(String.valueOf(valueOf2).length() + 7).append(DecryptString.decryptString("f9d814663949f26e46ff6831767001e8")).append(valueOf2).toString());
                        flagMap = new FlagMap(hashMap);
                        break;
                    }
                }
            } catch (Throwable th) {
                // Close the reader; a failure while closing is kept as suppressed.
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                    ReporterLoader.addSuppressed(th, th2);
                }
                throw th;
            }
            // On the normal path the reader is closed after the loop, and a failure to close ends
            // up as a RuntimeException through the outer catch.
            bufferedReader.close();
            return flagMap;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Optional<File> getFlagFile(Context context) {
        // Disk reads and writes are allowed on this thread while the directory is resolved, since
        // getDir may create it. The saved policy is restored in finally on every return path.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            StrictMode.allowThreadDiskWrites();
            File file;
            try {
                file = new File(context.getDir(DecryptString.decryptString("123572bb3bd7a822fb450b7af98f99a9a0f0c80ab0f45c1c325a667078c8f7b3"), 0), DecryptString.decryptString("7efa75f09251f58d94b3b2eedc716db5"));
            } catch (RuntimeException e) {
                Log.e(DecryptString.decryptString("6e8a63ded7318891533028d7b74c1d16167d01bc3fd2d7574de9081eda662461"), DecryptString.decryptString("c4de33c19906589f2e8a099cd4bb5382"), e);
                return Optional.absent();
            }
            // Only existence is checked here; whether the file can be read is left to parseFlags.
            if (file.exists()) {
                return Optional.of(file);
            }
            return Optional.absent();
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }
}
