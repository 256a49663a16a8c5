/*
 * Weak reference to a throwable that works as a hash-map key by object identity. The identity hash
 * is taken at construction, so it stays the same after the referent is collected, and a queued
 * reference can still find its map entry.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class IdentityWeakReference extends WeakReference<Throwable> {

	private final int identityHash;

	public IdentityWeakReference(Throwable reference, ReferenceQueue<Throwable> referenceQueue) {
		super(reference, referenceQueue);
		if (reference == null) {
			throw new NullPointerException(DecryptString.decryptString("8589d8b7012209a77099b6df6a9687f586ffb53054a8a905402136b1ed75f2a9"));
		}
		identityHash = System.identityHashCode(reference);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null || obj.getClass() != IdentityWeakReference.class) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		IdentityWeakReference other = (IdentityWeakReference) obj;
		if (identityHash != other.identityHash) {
			return false;
		}
		// Once the hashes match, the referents are compared with ==, so a distinct throwable
		// counts as a different key even if it is equal by equals.
		return this.get() == other.get();
	}

	@Override
	public final int hashCode() {
		return identityHash;
	}
}
