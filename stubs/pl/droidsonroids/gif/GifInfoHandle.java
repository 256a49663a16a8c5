package pl.droidsonroids.gif;

import android.graphics.Bitmap;

/**
 * Stand-in for android-gif-drawable's decoder handle, whose decoder is native code built for
 * Android only. It reads a GIF's screen size, frames, frame delays and transparency, and steps
 * through the frames, but draws no pixels into the buffer. Only the members that GifDrawable's
 * construction, rendering and saved state call are here.
 */
final class GifInfoHandle {
    private final int width;
    private final int height;
    private final int[] delays;
    private final boolean opaque;
    private int frameIndex = -1;
    private int loop;
    private boolean recycled;

    GifInfoHandle(byte[] data) throws GifIOException {
        if (data == null || data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw GifIOException.fromCode(GifError.NOT_GIF_FILE.getErrorCode());
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        int pos = 13 + colorTableSize(data[10]);
        int[] found = new int[8];
        int frames = 0;
        int delay = 0;
        boolean transparent = false;
        try {
            while (data[pos] != 0x3b) {
                if (data[pos] == 0x21) {
                    if ((data[pos + 1] & 0xff) == 0xf9) {
                        transparent |= (data[pos + 3] & 1) != 0;
                        delay = 10 * ((data[pos + 4] & 0xff) | (data[pos + 5] & 0xff) << 8);
                    }
                    pos = skipSubBlocks(data, pos + 2);
                } else if (data[pos] == 0x2c) {
                    if (frames == found.length) {
                        found = java.util.Arrays.copyOf(found, frames * 2);
                    }
                    found[frames++] = delay;
                    delay = 0;
                    pos = skipSubBlocks(data, pos + 10 + colorTableSize(data[pos + 9]) + 1);
                } else {
                    throw GifIOException.fromCode(GifError.WRONG_RECORD.getErrorCode());
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw GifIOException.fromCode(GifError.READ_FAILED.getErrorCode());
        }
        if (frames == 0) {
            throw GifIOException.fromCode(GifError.NO_IMAG_DSCR.getErrorCode());
        }
        delays = java.util.Arrays.copyOf(found, frames);
        opaque = !transparent;
    }

    private static int colorTableSize(byte packed) {
        return (packed & 0x80) == 0 ? 0 : 3 << ((packed & 7) + 1);
    }

    private static int skipSubBlocks(byte[] data, int pos) {
        while (data[pos] != 0) {
            pos += (data[pos] & 0xff) + 1;
        }
        return pos + 1;
    }

    /**
     * Steps to the next frame and gives its delay in milliseconds.
     */
    synchronized long renderFrame(Bitmap buffer) {
        frameIndex++;
        if (frameIndex == delays.length) {
            frameIndex = 0;
            loop++;
        }
        return delays[frameIndex];
    }

    synchronized long[] getSavedState() {
        return new long[]{frameIndex, loop};
    }

    /**
     * Goes back to a saved frame and loop and gives that frame's delay, or -1 when the state does
     * not fit this GIF.
     */
    synchronized int restoreSavedState(long[] savedState, Bitmap buffer) {
        if (savedState.length != 2 || savedState[0] < 0 || savedState[0] >= delays.length) {
            return -1;
        }
        frameIndex = (int) savedState[0];
        loop = (int) savedState[1];
        return delays[frameIndex];
    }

    synchronized int getCurrentFrameIndex() {
        return frameIndex;
    }

    int getNumberOfFrames() {
        return delays.length;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    boolean isOpaque() {
        return opaque;
    }

    synchronized boolean isRecycled() {
        return recycled;
    }

    synchronized void recycle() {
        recycled = true;
    }
}
