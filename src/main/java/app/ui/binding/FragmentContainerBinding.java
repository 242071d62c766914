/*
 * Abstract holder for a layout with a main action button, a fragment container and a tab layout;
 * ToolbarContainerBinding supplies these views and implements refresh. Passing 0 to the parent
 * constructor reserves no observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentContainerBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;

	public final MainActionButton actionButton;
	public final FrameLayout fragmentContainer;
	public final TabLayout tabLayout;



	public FragmentContainerBinding (Object component, View view, MainActionButton actionButton,
			FrameLayout fragmentContainer, TabLayout tabLayout) {
		super(component, view, 0);
		this.actionButton = actionButton;
		this.fragmentContainer = fragmentContainer;
		this.tabLayout = tabLayout;

	}

	public abstract void refresh();
}
