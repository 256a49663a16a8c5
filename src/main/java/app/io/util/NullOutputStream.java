/*
 * Output stream that discards everything written to it. Both array writes still reject a null
 * array, while the single-byte write does nothing.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.io.OutputStream;

final class NullOutputStream extends OutputStream {
	@Override
	public final String toString() {
		return DecryptString.decryptString("57603c19034ce2ee30bd8e7d4cb7b7453ff6e36a008c61d38cea06a1759a46a7");
	}

	@Override
	public final void write(byte[] b) {
		Preconditions.checkNotNull(b);
	}

	@Override
	public final void write(byte[] b, int off, int len) {
		Preconditions.checkNotNull(b);
	}

	@Override
	public final void write(int b) {
	}
}
