/*
 * One-method listener handed the Task itself rather than its result.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
