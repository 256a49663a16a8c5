/*
 * Binder-backed InstanceIdProvider: the constructor hands the remote binder and a string from
 * DecryptString.decryptString to BinderProxy, which makes the calls.
 */
package app.analytics;

import android.os.IBinder;

import com.decryptstringmanager.DecryptString;

/** Calling side of an InstanceIdProvider in another process. */
final class ServiceProxy extends BinderProxy implements InstanceIdProvider {
    ServiceProxy(IBinder remote) {
        super(remote, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcafbe430d8ae65f7ac7d268cc2863a5d5ea"));
    }
}
