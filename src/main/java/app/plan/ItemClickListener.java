/*
 * Ties a fixed adapter position to a click and forwards it to the adapter's onItemClick. The
 * position is captured at creation, not read from the view.
 */
package app.plan;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	
	public final AssetAllocationAdapter owner;
	public final int position;
	
	@Override
	public void onClick(View view) {
		owner.onItemClick(this.position);
	}
	
	public ItemClickListener(final AssetAllocationAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}
}
