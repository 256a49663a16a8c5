/*
 * Carries the native state of GifDrawables through view state saving, with one long array per
 * drawable position. The drawable constructor captures each state, writeToParcel and the Parcel
 * constructor move the arrays through a Parcel in the same order, and restoreState applies an
 * entry back to the drawable at the same index.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class GifSavedState extends View.BaseSavedState {

    // One saved entry per drawable; null where the drawable is not a GifDrawable.
    final long[][] b;

    /**
     * Parcelable needs this creator to rebuild the state from a Parcel through the private
     * constructor.
     */
    public static final Parcelable.Creator<GifSavedState> CREATOR = new Parcelable.Creator<GifSavedState>() {
        @Override
        public GifSavedState createFromParcel(Parcel source) {
            return new GifSavedState(source);
        }

        @Override
        public GifSavedState[] newArray(int size) {
            return new GifSavedState[size];
        }
    };

    private GifSavedState(Parcel source) {
        super(source);
        // Reads the count that writeToParcel wrote first, then one array per entry in the same
        // order; a null array written there is read back as null.
        b = new long[source.readInt()][];

        for (int i = 0; i < b.length; i++) {
            b[i] = source.createLongArray();
        }
    }

    GifSavedState(Parcelable parcelable, Drawable... drawables) {
        super(parcelable);
        b = new long[drawables.length][];

        for (int i = 0; i < drawables.length; i++) {
            final Drawable drawable = drawables[i];

            if (drawable instanceof GifDrawable) {
                // Asks the drawable's native handle for a snapshot of its state.
                b[i] = ((GifDrawable) drawable).mNativeInfoHandle.getSavedState();
            } else {
                b[i] = null;
            }
        }
    }

    void restoreState(Drawable drawable, int index) {
        // index must be below b.length. Entries saved from drawables that are not GifDrawable are
        // skipped.
        if (b[index] == null || !(drawable instanceof GifDrawable)) {
            return;
        }

        GifDrawable gifDrawable = (GifDrawable) drawable;
        // Restores the native state using the drawable's own buffer, then passes the result of
        // that restore to startAnimation.
        gifDrawable.startAnimation(gifDrawable.mNativeInfoHandle.restoreSavedState(b[index], gifDrawable.mBuffer));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The length goes first so that the Parcel constructor can size b before reading the
        // arrays.
        out.writeInt(b.length);

        for (long[] state : b) {
            out.writeLongArray(state);
        }
    }
}
