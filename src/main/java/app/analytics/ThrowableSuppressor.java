/*
 * Records suppressed exceptions in a side cache kept by this reporter, keyed by the primary
 * throwable, instead of on the throwable itself.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

final class ThrowableSuppressor extends ThrowableReporter {
    private final SuppressedExceptionCache suppressions = new SuppressedExceptionCache();

    ThrowableSuppressor() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable exception) {
        // Self-suppression throws IllegalArgumentException and a null exception throws
        // NullPointerException; otherwise the exception is appended to the list the cache returns
        // for throwable.
        if (exception == throwable) {
            throw new IllegalArgumentException(DecryptString.decryptString("a4fe090f1218a6d561ba12490445fd2aa092ac1a4cfa80c17114b4b661efcd19fa9d83935febfae9dff89873085be7cc"), exception);
        } else if (exception != null) {
            this.suppressions.getSuppressedList(throwable, true).add(exception);
        } else {
            throw new NullPointerException(DecryptString.decryptString("c4e7ea75eb8d17e39d97fdcdb07bad7b07c133c33144c06efedcb9d466bfffa444a47e81af8463e266e34f35c41e7222"));
        }
    }
}
