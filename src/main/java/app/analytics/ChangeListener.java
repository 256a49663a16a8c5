/*
 * A callback with one argumentless onChange method for being told of changes.
 */
package app.analytics;

public interface ChangeListener {
    void onChange();
}
