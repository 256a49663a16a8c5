package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

/** A change at the provider drops the cached values of its source. */
final class ChangeObserver extends ContentObserver {
    private final ContentProviderFlags flags;

    ChangeObserver(ContentProviderFlags flags, Handler handler) {
        super(handler);
        this.flags = flags;
    }

    @Override
    public void onChange(boolean selfChange) {
        flags.invalidate();
    }
}
