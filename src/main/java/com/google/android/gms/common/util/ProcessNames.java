/*
 * Finds and caches the current process's name by reading the first line of a per-pid file. On
 * first use getMyProcessName stores the pid in b and the name in a. A null name is not cached, so
 * a later call reads the file again.
 */
package com.google.android.gms.common.util;

import android.os.StrictMode;

import com.decryptstringmanager.DecryptString;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ProcessNames {
    private static String a;
    private static int b;

    private static BufferedReader a(String fileName) throws FileNotFoundException {
        // Disk reads are allowed on this thread only while the reader opens, and the earlier
        // StrictMode policy is restored in finally.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName));
            return bufferedReader;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static String getMyProcessName() {
        if (a == null) {
            if (b == 0) {
                b = android.os.Process.myPid();
            }
            a = a(b);
        }
        return a;
    }

    /**
     * A pid of zero or less gives null without touching the file. An IOException also gives null,
     * and the reader is handed to IOUtils.closeQuietly in every case.
     */
    private static String a(int pId) {
        BufferedReader bufferedReader = null;
        String processName = null;
        if (pId <= 0) {
            return null;
        }
        try {
            // The path is the pid placed between two fixed strings. The capacity of 25 is only a
            // hint.
            bufferedReader = a(new StringBuilder(25).append(DecryptString.decryptString("366144410331264e53764b8704ca1f05")).append(pId)
                    .append(DecryptString.decryptString("3fc51870a360319f188066e675e70ded")).toString());
            // Only the first line is read, with surrounding whitespace trimmed.
            processName = bufferedReader.readLine().trim();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(bufferedReader);
        }
        return processName;
    }
}
