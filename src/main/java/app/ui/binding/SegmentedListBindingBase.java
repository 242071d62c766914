/*
 * Declares the views and the PackagesViewModel variable for a screen with a segmented control, two
 * RecyclerViews, an empty-state text, a progress layout and an action button. The header is held
 * as a nested TextCheckBinding. The constructor stores what a subclass hands it, and the subclass
 * also implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import appointments.PackagesViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressLayout;
import com.calralix.daran.core.widget.SegmentedView;

public abstract class SegmentedListBindingBase extends ViewDataBinding {

    public final MainActionButton actionButton;
    /**
     * Holds a binding object rather than a view, so the header's own views are reached through it.
     */
    public final TextCheckBinding headerBar;
    public final LinearLayout contentLayout;
    public final RecyclerView firstList;
    public final TextView emptyText;
    public final SegmentedView segmentedView;
    public final ProgressLayout progressLayout;
    public final RecyclerView secondList;
    public PackagesViewModel viewModel;

    public SegmentedListBindingBase(Object _bindingComponent, View _root, MainActionButton actionButton
        , TextCheckBinding headerBar
        , LinearLayout contentLayout
        , RecyclerView firstList
        , TextView emptyText
        , SegmentedView segmentedView
        , ProgressLayout progressLayout
        , RecyclerView secondList
        ) {
        // Reserves six local field slots for values a subclass observes.
        super(_bindingComponent, _root, 6);
        this.actionButton = actionButton;
        this.headerBar = headerBar;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.emptyText = emptyText;
        this.segmentedView = segmentedView;
        this.progressLayout = progressLayout;
        this.secondList = secondList;
    }

    public abstract void setViewModel(PackagesViewModel ViewModel);
}
