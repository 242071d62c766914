/*
 * Formats chart values as percent labels: the formatted decimal followed by "%". With
 * showZeroAsBlank set, any value below 1, negatives included, gives an empty label.
 */
package app.plan;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.common2.AppUtils;

public final class PercentAxisFormatter extends ValueFormatter {
	
	public final boolean showZeroAsBlank;
	
	@Override
	public String getFormattedValue(final float value) {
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
