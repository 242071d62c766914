/*
 * Abstract holder for a screen with a toolbar, a tab layout and a progress view, bound to a fund
 * detail view model through setViewModel. Passing 3 to the parent reserves three observable field
 * slots for a subclass to register.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.FundDetailViewModel;

import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public final ProgressView progressView;
	public final TabLayout tabLayout;
	public final Toolbar toolbar;

	public FundDetailViewModel viewModel;


	public ToolbarTabsBinding (Object component, View view, ProgressView progressView, TabLayout tabLayout,
			Toolbar toolbar) {
		super(component, view, 3);
		this.progressView = progressView;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;

	}

	public abstract void setViewModel(FundDetailViewModel ViewModel);
}
