/*
 * Input stream filter that passes at most a fixed number of bytes from the wrapped stream.
 * remaining counts down on each read or skip and gives end of stream at zero; mark saves it, and
 * reset restores it along with the wrapped stream's position.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class LimitInputStream extends FilterInputStream {

	private long remaining;
	/**
	 * -1 means no mark has been set, and reset refuses until mark stores a count here.
	 */
	private long markedLimit = -1;

	LimitInputStream(InputStream in, long limit) {
		super(in);
		Preconditions.checkNotNull(in);
		remaining = limit;
	}

	@Override
	public final int available() throws IOException {
		return (int) Math.min(in.available(), remaining);
	}

	@Override
	public final void mark(int readlimit) {
		synchronized (this) {
			in.mark(readlimit);
			markedLimit = remaining;
		}
	}

	@Override
	public final int read() throws IOException {
		if (remaining == 0) {
			return -1;
		}
		int result = in.read();
		if (result != -1) {
			--remaining;
		}
		return result;
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		if (remaining == 0) {
			return -1;
		}
		// The request is capped to the bytes left: len 8192 with 100 remaining asks the wrapped
		// stream for 100. The minimum is at most len, so the cast keeps it unchanged.
		int size = (int) Math.min(len, remaining);
		int result = in.read(b, off, size);
		if (result != -1) {
			remaining -= result;
		}
		return result;
	}

	@Override
	public final void reset() throws IOException {
		synchronized (this) {
			if (!in.markSupported()) {
				throw new IOException(DecryptString.decryptString("48b63f467393cc7e268fbf19cf2dc7d3b676986a636176429451f2dcbda5a74a"));
			} else if (markedLimit == -1) {
				throw new IOException(DecryptString.decryptString("06a2802875800ffd7252f0b5501769ff"));
			}
			in.reset();
			remaining = markedLimit;
		}
	}

	@Override
	public final long skip(long n) throws IOException {
		long skipped = in.skip(Math.min(n, remaining));
		remaining -= skipped;
		return skipped;
	}

}
