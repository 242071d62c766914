package app.plan;

import app.common2.IndexListener;
import app.common2.PersianDate;
import app.common2.ToggleListener;

import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.widget.DaysView;

import java.util.Objects;

/* Left out with the role whose interface is in none of the recovered sources (its import and the first
   commit's declaration):
import java.util.Map;
public final class ChartCallback implements IndexListener, ToggleListener, a7.b_2.a_2 {
*/

/**
 * One callback class serves two unrelated owners; the listener methods cast owner and payload
 * directly.
 */
public final class ChartCallback implements IndexListener, ToggleListener {
	
	public final int kind;
	public final Object owner;
	public final Object payload;
	
	/* Left out: the interface of this role (an R8-named library listener) is in none of the recovered sources, and
	   nothing hands this class on as one.
	@Override
	public Object g() {
		switch (kind) {
			case 2: {
				y6.j_2 repo = (y6.j_2) owner;
				s6.q_2 query = (s6.q_2) payload;
				return repo.c
								.W(query);
			}
			
			// Every kind other than 2 expects a map of names to integer values; each entry is
			// reported with the invalid-payload code.
			default: {
				y6.j_2 repo = (y6.j_2) owner;
				Map<String, Integer> safeParts = (Map<String, Integer>) payload;
				
				Objects.requireNonNull(repo);
				
				for (Map.Entry<String, Integer> entry : safeParts.entrySet()) {
					repo.i.g(entry.getValue(), w6.c_2.a_2.INVALID_PAYLOD, entry.getKey());
				}
				
				return null;
			}
		}
	}
	*/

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
