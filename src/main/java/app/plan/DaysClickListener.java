/*
 * Relays a click on one item to its owner's listener, with kind choosing how owner is read. Kind 0
 * treats it as an asset allocation adapter, and any other kind treats it as a static days view.
 */
package app.plan;

import android.view.View;

import com.calralix.daran.core.widget.StaticDaysView;

public final class DaysClickListener implements View.OnClickListener {
	
	public final int kind;
	public final Object owner;
	public final int index;
	
	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0: {
				AssetAllocationAdapter adapter = (AssetAllocationAdapter) owner;
				int position = this.index;
				// A click before a listener is set is dropped. The item is fetched from the
				// adapter at click time, so it reflects the current data at that position.
				if (adapter.itemListener != null) {
					adapter.itemListener.onItemChanged(
									position,
									1,
									((ListItem) adapter.getItem(position))
					);
				}
				
			}
				break;
			
			default: {
				StaticDaysView view2 = (StaticDaysView) owner;
				int position = this.index;
				if (view2.itemClickListener != null) {
					view2.itemClickListener.onIndexChanged(position);
				}
				
			}
				break;
		}
	}
	
	public DaysClickListener(final Object owner, final int index, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.index = index;
	}
}
