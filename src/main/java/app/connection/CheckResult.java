/*
 * Holds the outcome of a check: a shared success instance, failures that carry a message and an
 * optional throwable, and lazy failures whose message comes from a Callable through
 * LazyCheckResult. formatMessage builds failure text that includes a lowercase hex digest of a
 * certificate's bytes. log writes only failures, at debug level, and reads the text through
 * getMessage so lazy messages are built only then.
 */
package app.connection;

import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.Callable;

/**
 * Outcome of a check: success, or failure with a message and an optional cause.
 */
class CheckResult {
    /**
     * A single reused instance, so reporting success allocates nothing.
     */
    private static final CheckResult SUCCESS;
    final boolean success;
    private final String message;
    private final Throwable cause;

    static {
        SUCCESS = new CheckResult(true, null, null);
    }

    CheckResult(boolean success, String message, Throwable cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    static CheckResult failure(String message) {
        return new CheckResult(false, message, null);
    }

    static CheckResult failureWithCause(String message, Throwable cause) {
        return new CheckResult(false, message, cause);
    }

    /**
     * The Callable is not run here; the returned failure has a null cause.
     */
    static CheckResult lazyFailure(Callable<String> callable) {
        return new LazyCheckResult(callable);
    }

    /**
     * Builds a message from the name, a hex digest of the certificate bytes and the two flags.
     */
    static String formatMessage(String name, HashedCertificate certificate, boolean detail, boolean useFirstLabel) {
        // Five arguments in a fixed order (label, name, certificate digest, detail flag, trailing
        // text) must match the placeholders of the format string. The digest algorithm is looked
        // up by name at run time.
        Object[] args = {useFirstLabel
                ? DecryptString.decryptString("d191e6ed5bc4ee3f476462439f8aae56e312c28bd31cdfdc2b13ecc8c931196a")
                : DecryptString.decryptString("a103e428bc5654868a84328b100bc1a2"), name,
                com.google.android.gms.common.util.Hex.bytesToStringLowercase(com.google.android.gms.common.util.DigestUtils.getMessageDigest(DecryptString.decryptString("0476dcb5728dab717f14f5b8f0e6626d"))
                        .digest(certificate.getBytes())), detail, DecryptString.decryptString("26f9ecc23ddc68ffa94132fb2ac7b08e")};
        return String.format(DecryptString.decryptString("1d4087ba0e03053cc39dcae53cec0f6212b9adb3782c3e09c0dca3eee7b1e0d4b004aaaa7f2fb34a6fb3492d58acadfc"),
                args);
    }

    static CheckResult successResult() {
        return SUCCESS;
    }

    /**
     * LazyCheckResult overrides this, so callers must use it rather than the field.
     */
    String getMessage() {
        return message;
    }

    /**
     * Logs the message at debug level when the check failed.
     */
    final void log() {
        if (!success) {
            String tag = DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f32cd964f1320b75a84116a8b2497ff24");
            // 3 is the debug level; the check keeps a lazy message from being built when debug
            // logging is off.
            if (Log.isLoggable(tag, 3)) {
                if (cause != null) {
                    Log.d(tag, getMessage(), cause);
                    // Returning here keeps a failure with a cause from being logged twice.
                    return;
                }
                Log.d(tag, getMessage());
            }
        }
    }
}
