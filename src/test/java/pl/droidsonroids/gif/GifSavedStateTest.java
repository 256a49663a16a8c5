/*
 * Checks that GifSavedState carries a GIF's frame position through a Parcel into another drawable.
 * It also checks that GifRenderExecutor is one shared scheduler with a single core thread. The
 * GIFs are built in memory by gif, so their frame counts and delays are known exactly.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifSavedStateTest {
    /** A 2x2 GIF with a global colour table and one frame per delay, in hundredths of a second. */
    private static byte[] gif(int... delays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The pairs 2, 0 are the little-endian width and height of 2; packed byte 0x80 marks a
        // global colour table of 3 << 1 = 6 bytes, written next as zeros.
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) 0x80, 0, 0}, 0, 13);
        out.write(new byte[6], 0, 6);
        for (int delay : delays) {
            // Each delay is written low byte first; the decoder multiplies it by 10, so 1000
            // becomes 10000 milliseconds.
            out.write(new byte[]{0x21, (byte) 0xf9, 4, 0, (byte) delay, (byte) (delay >> 8), 0, 0}, 0, 8);
            out.write(new byte[]{0x2c, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 2, 0x4c, 0x01, 0}, 0, 15);
        }
        // 0x3b ends the data, and the decoder's record loop stops there.
        out.write(0x3b);
        return out.toByteArray();
    }

    @Test
    public void savedFramesSurviveAParcelAndRestoreIntoANewDrawable() throws Exception {
        GifDrawable shown = new GifDrawable(gif(1000, 2000, 3000));
        // Construction leaves frame index 0, as restored shows below, so one more render moves
        // shown to frame 1 in loop 0.
        shown.mNativeInfoHandle.renderFrame(shown.mBuffer);
        GifSavedState saved = new GifSavedState(View.BaseSavedState.EMPTY_STATE, shown, new ColorDrawable());

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GifSavedState read = GifSavedState.CREATOR.createFromParcel(parcel);
        // b holds one saved state per drawable: {1, 0} for the GIF and null for the ColorDrawable.
        assertArrayEquals(new long[]{1, 0}, read.b[0]);
        assertNull(read.b[1]);

        GifDrawable restored = new GifDrawable(gif(1000, 2000, 3000));
        assertEquals(0, restored.getCurrentFrameIndex());
        read.restoreState(restored, 0);
        assertEquals(1, restored.getCurrentFrameIndex());
        // Restoring slot 1, which holds null, into a ColorDrawable must complete without throwing.
        read.restoreState(new ColorDrawable(), 1);
    }

    @Test
    public void renderExecutorIsOneSharedThread() throws Exception {
        assertSame(GifRenderExecutor.getInstance(), GifRenderExecutor.getInstance());
        assertEquals(1, GifRenderExecutor.getInstance().getCorePoolSize());
        // The 5 second timeout makes a stalled executor fail the test instead of hanging it.
        assertEquals("ran", GifRenderExecutor.getInstance().schedule(() -> "ran", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
    }
}
