/*
 * Holds two shared listeners that do nothing. Setting one on a view makes it clickable, so the
 * view consumes the tap.
 */
package app.ui.popup;

import android.view.View;

/**
 * Click listeners for the popup containers of the drop-downs: they take taps on the popup's
 * margins so these do not reach the views below.
 */
public final class PopupListeners {
    public static final View.OnClickListener POPUP_CLICK = v -> { };
    public static final View.OnClickListener MENU_POPUP_CLICK = v -> { };

    /**
     * Never instantiated; only the static fields are used.
     */
    private PopupListeners() {
    }
}
