package app.tasks;

/**
 * Thrown by getResult for a failed task; its cause is the task's exception.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
