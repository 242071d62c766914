/*
 * One listener per RankView tab, holding that tab's fixed index.
 */
package holders;

import android.view.View;

import com.calralix.daran.b2c.widget.RankView;

/**
 * Tab click of a RankView: selects the tab and reports its index to the view's listener.
 */
public final class WebViewHolder implements View.OnClickListener {
    public final RankView view;
    public final int index;

    public WebViewHolder(RankView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The selection updates before the listener is told, so the listener sees the new tab; a
        // null listener skips the report.
        view.setSelectedItem(index);
        if (view.listener != null) view.listener.onIndexChanged(index);
    }
}
