package app.analytics;

import android.os.IInterface;

/** Hands the measurement service the app's instance id. */
public interface InstanceIdProvider extends IInterface {
}
