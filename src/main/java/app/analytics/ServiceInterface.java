/*
 * Binder interface of a measurement listener: it reports a version and receives logged events with
 * origin, name, parameters and timestamp.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

/** A listener of measurement events. */
public interface ServiceInterface extends IInterface {
    int getVersion();

    void logEvent(String origin, String name, Bundle params, long timestamp);
}
