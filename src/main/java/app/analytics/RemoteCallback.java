package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

/** Receives the result of a measurement-service call. */
public interface RemoteCallback extends IInterface {
    void onReceiveResult(Bundle bundle);
}
