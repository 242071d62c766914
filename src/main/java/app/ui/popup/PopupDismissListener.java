/*
 * Restores a drop-down's closed look whenever its popup window is dismissed, however it closes.
 * kind decides whether target is cast to DropDownView or to MenuView.
 */
package app.ui.popup;

import android.widget.PopupWindow;

import com.calralix.daran.b2c.widget.DropDownView;
import com.calralix.daran.b2c.widget.MenuView;

/**
 * Puts a drop-down back in its closed look once its popup is dismissed; kind 0 is DropDownView,
 * kind 1 MenuView.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int kind;

    public PopupDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        // Any kind other than 0 takes the MenuView branch.
        if (kind == 0) {
            DropDownView view = (DropDownView) target;
            // The open state painted the view's background; the closed one has none.
            view.setBackground(null);
            // Animates the arrow back to 0 degrees of rotation.
            view.arrowView.animate().rotation(0).start();
        } else {
            ((MenuView) target).arrowImageView.animate().rotation(0).start();
        }
    }
}
