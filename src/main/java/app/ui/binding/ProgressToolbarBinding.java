/*
 * Abstract holder for a toolbar layout with a title, a progress view and a container, bound to a
 * subject content view model through setViewModel. The parent constructor receives 5, which
 * reserves five observable field slots that a subclass can register for change tracking.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chapter.SubjectContentViewModel;

import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public final FrameLayout container;
	public final ProgressView progressView;
	public final TextView titleTextView;
	public final Toolbar toolbar;

	public SubjectContentViewModel viewModel;


	public ProgressToolbarBinding (Object component, View view, FrameLayout container, TextView titleTextView,
			ProgressView progressView, Toolbar toolbar) {
		super(component, view, 5);
		this.container = container;
		this.titleTextView = titleTextView;
		this.progressView = progressView;
		this.toolbar = toolbar;

	}

	public abstract void setViewModel(SubjectContentViewModel ViewModel);
}
