/*
 * Abstract holder for a row with a title, an icon and a subtitle, fed by a company info view model
 * through setViewModel. The 2 passed to the parent reserves two observable field slots for a
 * subclass to track.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.CompanyInfoViewModel;

public abstract class ValueRowBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public final ImageView iconImageView;
	public final TextView subtitleTextView;
	public final TextView titleTextView;

	public CompanyInfoViewModel viewModel;


	public ValueRowBinding (Object component, View view, TextView titleTextView, ImageView iconImageView,
			TextView subtitleTextView) {
		super(component, view, 2);
		this.titleTextView = titleTextView;
		this.iconImageView = iconImageView;
		this.subtitleTextView = subtitleTextView;

	}

	public abstract void setViewModel(CompanyInfoViewModel ViewModel);
}
