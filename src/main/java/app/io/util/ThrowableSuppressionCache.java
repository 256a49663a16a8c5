/*
 * Maps each live throwable, weakly and by identity, to a synchronized list of its suppressed
 * exceptions. Each lookup first purges entries whose throwable has been collected, then probes
 * with a throwaway key and, on a miss, inserts under a key registered with the queue.
 */
package app.io.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableSuppressionCache {

	private final ConcurrentHashMap<IdentityWeakReference, List<Throwable>> suppressedByKey = new ConcurrentHashMap<>(16, 0.75f, 10);

	private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

	public final List<Throwable> getOrCreateSuppressedList(Throwable original, boolean create) {
		// drop entries whose throwables have been garbage collected
		Reference<? extends Throwable> reference;
		while ((reference = referenceQueue.poll()) != null) {
			suppressedByKey.remove(reference);
		}

		// The probe key gets no queue because it is thrown away; only the stored key is
		// registered, so clearing it leads to removal.
		IdentityWeakReference key = new IdentityWeakReference(original, null);
		List<Throwable> suppressed = suppressedByKey.get(key);

		if (suppressed != null) {
			return suppressed;
		}

		List<Throwable> newSuppressed = new Vector<>(2);
		// putIfAbsent returns the list another thread stored first, so concurrent callers end up
		// sharing one list.
		List<Throwable> race = suppressedByKey.putIfAbsent(new IdentityWeakReference(original, referenceQueue), newSuppressed);

		if (race == null) {
			return newSuppressed;
		}

		return race;
	}
}
