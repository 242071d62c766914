/*
 * Shows FAQ rows in the base list fragment. onCreateView nests the base list inside the
 * faq_fragment layout. The item type selects a header layout or an expandable question layout.
 * onViewCreated creates the view model, binds it, observes its rows and starts the load, and retry
 * loads again. Each row's open state lives on FaqItem and is applied again on every bind.
 */
package faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ExpandableDescriptionBinding;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;

import appointments.ToggleClickListener;

import com.calralix.daran.b2c.R;

/**
 * Frequently asked questions: subject headers, and questions that open to show their answers.
 */
public class FaqFragment extends BaseListFragment<ViewDataBinding, FaqItem> {
    public FaqViewModel viewModel;
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        // The base list view is created first and then added to this layout's root, which
        // therefore has to be a ViewGroup.
        binding = DataBindingUtil.inflate(inflater, R.layout.faq_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(list);
        return binding.getRoot();
    }

    @Override
    public final int getItemViewType(int position) {
        // Subject headers carry no question, so they are type 0 and questions are type 1.
        return getItem(position).question == null ? 0 : 1;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.faq_fragment_header_list_item, parent, false);
        }
        ExpandableDescriptionBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.faq_fragment_list_item, parent, false);
        // The toggle listener is attached once per created row, not on every bind, and is handed
        // the row's binding.
        row.descriptionView.setOnClickListener(new ToggleClickListener(this, row, 1));
        return row;
    }

    @Override
    public final void onBindItem(BindingViewHolder<ViewDataBinding, FaqItem> holder, int position) {
        FaqItem item = holder.item;
        if (item.question != null) {
            ExpandableDescriptionBinding row = (ExpandableDescriptionBinding) holder.binding;
            row.descriptionView.titleView.setText(item.question.question);
            row.descriptionView.descriptionView.setText(item.question.answer);
            // Applying the stored flag again stops a recycled row from keeping the previous item's
            // open or closed state.
            row.descriptionView.setExpand(item.expanded);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        // Sets the view model into the layout by its generated variable id; if the layout has no
        // such variable, setVariable returns false instead of throwing.
        binding.setVariable(3, viewModel);
        viewModel.items.observe(getViewLifecycleOwner(), this::setItems);
        updateLoadingState();
        viewModel.load();
    }

    @Override
    public final void onRetry() {
        super.onRetry();
        // The base class handles its retry first, then a new request starts; each load attaches
        // its own observer.
        viewModel.load();
    }
}
