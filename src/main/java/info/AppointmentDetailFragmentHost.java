/*
 * Privacy policy list in the base list fragment. Each row's class picks its layout and binding
 * type. The load runs 250 ms after the view is created, and retry runs it at once.
 */
package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PrivacyPolicyFragmentHeaderListItemBinding;
import app.databinding.PrivacyPolicyFragmentListItemBinding;
import app.databinding.PrivacyPolicyFragmentTitleListItemBinding;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;

import appointments.DelayedTask;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AppInfo;

/**
 * Privacy policy screen: the opening text, then each category with its rules.
 */
public class AppointmentDetailFragmentHost extends BaseListFragment<ViewDataBinding, Object> {
    public AppointmentDetailViewModel viewModel;
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.privacy_policy_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(list);
        return binding.getRoot();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        // AppInfo rows are type 0 and RuleCategory rows type 1; any other row is type 2 and is
        // later cast to Rule, so a row of another class fails there with ClassCastException.
        return item instanceof AppInfo ? 0 : item instanceof AppInfo.RuleCategory ? 1 : 2;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The layouts use the same numbers as getItemViewType, and they must match the binding
        // casts in onBindItem.
        int layout = viewType == 0 ? R.layout.privacy_policy_fragment_header_list_item
                : viewType == 1 ? R.layout.privacy_policy_fragment_title_list_item : R.layout.privacy_policy_fragment_list_item;
        return DataBindingUtil.inflate(getLayoutInflater(), layout, parent, false);
    }

    @Override
    public final void onBindItem(BindingViewHolder<ViewDataBinding, Object> holder, int position) {
        Object item = holder.item;
        if (item instanceof AppInfo) {
            ((PrivacyPolicyFragmentHeaderListItemBinding) holder.binding).textView.setText(((AppInfo) item).text);
        } else if (item instanceof AppInfo.RuleCategory) {
            PrivacyPolicyFragmentTitleListItemBinding row = (PrivacyPolicyFragmentTitleListItemBinding) holder.binding;
            row.titleView.setText(((AppInfo.RuleCategory) item).categoryTitle);
            row.descriptionView.setText(((AppInfo.RuleCategory) item).description);
        } else {
            PrivacyPolicyFragmentListItemBinding row = (PrivacyPolicyFragmentListItemBinding) holder.binding;
            row.titleView.setText(((AppInfo.Rule) item).title);
            row.textView.setText(((AppInfo.Rule) item).text);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AppointmentDetailViewModel.class);
        viewModel.items.observe(getViewLifecycleOwner(), this::setItems);
        updateLoadingState();
        // DelayedTask kind 6 loads the policy once the slide-in has run.
        view.postDelayed(new DelayedTask(this, 6), 250L);
    }

    @Override
    public final void onRetry() {
        super.onRetry();
        // Retry runs the same task at once on the current thread, without the delay.
        new DelayedTask(this, 6).run();
    }
}
