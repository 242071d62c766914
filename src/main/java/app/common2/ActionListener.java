/*
 * Callback with a single no-argument method that signals an action.
 */
package app.common2;

public interface ActionListener {
    void onAction();
}
