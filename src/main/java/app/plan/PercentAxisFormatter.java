package app.plan;

import app.common2.AppUtils;

/**
 * Axis labels as percentages, e.g. 25 becomes 25%.
 */
public final class PercentAxisFormatter extends h6.c_2 {
	
	public final boolean showZeroAsBlank;
	
	@Override
	public String a(final float value) {
		// With the flag set, any value below 1, not only zero, gets an empty label.
		if (showZeroAsBlank && value < 1.0F) {
			return "";
		}
		
		return AppUtils.formatDecimal(value) + "%";
	}
	
	public PercentAxisFormatter(final boolean showZeroAsBlank) {
		super();
		this.showZeroAsBlank = showZeroAsBlank;
	}
}
