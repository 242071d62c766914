package app.plan;

import app.common2.IndexListener;
import app.common2.PersianDate;
import app.common2.ToggleListener;

import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.widget.DaysView;

import java.util.Objects;

/**
 * One callback class serves two unrelated owners; the listener methods cast owner and payload
 * directly.
 */
public final class ChartCallback implements IndexListener, ToggleListener {
	
	public final int kind;
	public final Object owner;
	public final Object payload;
	
	public ChartCallback(final Object owner, final Object payload, final int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}
	
	@Override
	public void onIndexChanged(int index) {
		AssetAllocationFragment fragment = (AssetAllocationFragment) owner;
		PlanTarget target = (PlanTarget) payload;
		// size is read but never used.
		int size = AssetAllocationFragment.DEFAULT_VALUE;
		Objects.requireNonNull(fragment);
		// A null target shows nothing; index must lie inside the first fund array or the lookup
		// throws.
		if (target != null) {
			fragment.showAssetDetail(target.getFunds(0)[index]);
		}
	}
	
	@Override
	public void onItemToggled(int position, boolean isPressed) {
		DaysView view = (DaysView) owner;
		PersianDate[] pointDates = (PersianDate[]) payload;
		// position indexes pointDates directly, so the array must cover every item of the days
		// view.
		if (view.itemClickListener != null) {
			view.itemClickListener.onItemChanged(position, 0, pointDates[position]);
		}
	}
}
