/*
 * Callback reporting that the item at a position was checked or unchecked.
 */
package app.common2;

public interface ToggleListener {
    void onItemToggled(int position, boolean isChecked);
}
