/*
 * One-method listener that receives only the Exception, not the task.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
