/*
 * Returns the calling thread's Looper, throwing from Preconditions.checkState when the thread has
 * none, so callers never receive a null Looper.
 */
package app.location.internal;

import android.os.Looper;

import com.decryptstringmanager.DecryptString;

public final class LooperUtils
{
    public static Looper myLooper()
    {
        com.google.android.gms.common.internal.Preconditions.checkState(Looper.myLooper() != null, DecryptString.decryptString("295446717d8df2d4cd9a9b79f15907335d558046200faa2f43afaf96aa58ae01b4b783c10a7cfd1058c7ef58d81fe910c2c3f5a4b8e9ff1c562875a4612b6abb209f713fa4246fcb44506eb43a681405"));
        return Looper.myLooper();
    }
}
