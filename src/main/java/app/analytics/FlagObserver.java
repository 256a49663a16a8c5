package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

/** A change to the settings makes every flag reload. */
final class FlagObserver extends ContentObserver {
    FlagObserver(AppContextFlagReader reader, Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        FlagProperty.invalidate();
    }
}
