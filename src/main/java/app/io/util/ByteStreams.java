/*
 * Reads an input stream fully into one byte array, and wraps streams with a byte cap. toByteArray
 * fills a queue of ever larger buffers, and joinBuffers joins them once the stream ends, so no
 * buffer is grown or copied while reading.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

public final class ByteStreams {
	static {
		new NullOutputStream();
	}

	public static InputStream limit(InputStream inputStream, long limit) {
		return new LimitInputStream(inputStream, limit);
	}

	public static byte[] toByteArray(InputStream in) throws IOException {
		Preconditions.checkNotNull(in);
		Deque<byte[]> bufs = new ArrayDeque<>(20);
		int totalLen = 0;
		int bufSize = 8192;
		while (totalLen < 2147483639) {
			// Buffer sizes run 8192, 16384, 32768 and so on, clamped so that totalLen never passes
			// 2147483639. For example, at totalLen 2147483000 the next buffer holds only 639
			// bytes.
			byte[] buf = new byte[Math.min(bufSize, (2147483639 - totalLen))];
			bufs.add(buf);
			int off = 0;
			while (off < buf.length) {
				int read = in.read(buf, off, buf.length - off);
				if (read == -1) {
					// End of stream can leave the current buffer partly filled, but totalLen
					// counts only the bytes actually read.
					return joinBuffers(bufs, totalLen);
				}
				off += read;
				totalLen += read;
			}
			// buffer filled; double the buffer size for the next read
			bufSize = IntMath.saturatedMultiply(bufSize, 2);
		}
		// the maximum array size has been reached, so read the next byte to
		// determine if the stream ends exactly here
		if (in.read() == -1) {
			return joinBuffers(bufs, totalLen);
		} else {
			throw new OutOfMemoryError(DecryptString.decryptString("20b4094424d942591d05c8314fb61db7073adb72c60b1c11afbf083b8b3fd4be4c0fd55b6805811afe30fa9ee581b39c"));
		}
	}

	private static byte[] joinBuffers(Deque<byte[]> bufs, int totalLen) {
		byte[] result = new byte[totalLen];
		int remaining = totalLen;
		while (remaining > 0) {
			byte[] buf = bufs.removeFirst();
			// Only the last buffer can be partial; each earlier one is copied whole, because
			// remaining still exceeds its length.
			int bytesToCopy = Math.min(remaining, buf.length);
			int resultOffset = totalLen - remaining;
			System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
			remaining -= bytesToCopy;
		}
		return result;
	}
}
