/*
 * Click listener that only marks the clicked view as selected; it holds no state, so one shared
 * instance can serve many views.
 */
package risk.ui;

import android.view.View;

public final class SelectOnClickListener implements View.OnClickListener {
    public static final SelectOnClickListener INSTANCE = new SelectOnClickListener();

    @Override
    public void onClick(View view) {
        view.setSelected(true);
    }
}
