/*
 * Records suppressed exceptions in a side table keyed weakly by the original throwable, not on the
 * throwable itself. Self-suppression and null are rejected before the cache is touched, and each
 * call appends to the list kept for that original.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

final class CacheSuppressionStrategy extends SuppressionStrategy {

	private final ThrowableSuppressionCache cache = new ThrowableSuppressionCache();

	@Override
	public final void addSuppressed(Throwable originalException, Throwable exceptionToSuppress) {
		// This is an identity check, so a distinct but equal throwable is accepted.
		if (exceptionToSuppress == originalException) {
			throw new IllegalArgumentException(DecryptString.decryptString("a4fe090f1218a6d561ba12490445fd2aa092ac1a4cfa80c17114b4b661efcd19fa9d83935febfae9dff89873085be7cc"), exceptionToSuppress);
		} else if (exceptionToSuppress == null) {
			throw new NullPointerException(DecryptString.decryptString("c4e7ea75eb8d17e39d97fdcdb07bad7b07c133c33144c06efedcb9d466bfffa444a47e81af8463e266e34f35c41e7222"));
		}
		cache.getOrCreateSuppressedList(originalException, true).add(exceptionToSuppress);
	}
}
