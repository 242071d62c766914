/*
 * Places the survey list inside the survey layout and connects it to SurveyViewModel. The view
 * model's items become rows through SwitchObserver, updatedPosition rebinds a single row, and
 * pageIndex 1 switches the main activity to the advisory tab. Loading starts in onRetry after a
 * short delay, and each item's type decides its row binding.
 */
package app.screens;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Appointment;

import app.chapter.SwitchObserver;
import app.fund.ContextEventCheck;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;
import app.ui.binding.SurveyItemBinding;
import app.ui.binding.ToolbarActionBinding;
import app.ui.binding.ToolbarLayoutBinding;
import appointments.ClickHandler2;
import appointments.ClickHandler3;
import appointments.DelayedTask;

/**
 * The adviser survey after a meeting: a hint, one row per question (answer options or text) and a
 * submit row; the toolbar action skips the survey.
 */
public class SurveyFragment extends BaseListFragment<ViewDataBinding, SurveyItem> {
    public SurveyViewModel viewModel;
    public ToolbarLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.survey_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(list);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(SurveyViewModel.class);
        // Without arguments the appointment stays null.
        if (getArguments() != null) {
            viewModel.appointment = (Appointment) getArguments().getSerializable("Appointment");
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // ClickHandler2 kind 16 handles the toolbar action.
        binding.toolBar.setOnClickListener(new ClickHandler2(this, 16));
        viewModel.items.observe(getViewLifecycleOwner(), new SwitchObserver(this, 26));
        // Only the changed row is rebound; the rest of the list stays as it is.
        viewModel.updatedPosition.observe(getViewLifecycleOwner(), position -> adapter.notifyItemChanged(position));
        viewModel.pageIndex.observe(getViewLifecycleOwner(), page -> {
            // Other page values, and null, leave the screen unchanged.
            if (page != null && page == 1) openAdvisory();
        });
        onRetry();
    }

    @Override
    public void onRetry() {
        // Shows the loading state first, then posts DelayedTask kind 2 to run 250 ms later.
        updateLoadingState();
        // new Handler() uses the calling thread's looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new DelayedTask(this, 2), 250L);
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is also the view type, so createBinding gets 0, 1 or 2 for header,
        // question and submit rows.
        return getItem(position).type;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();
        if (viewType == 0) {
            return DataBindingUtil.inflate(inflater, R.layout.survey_fragment_header_list_item, parent, false);
        } else if (viewType == 1) {
            SurveyItemBinding row = DataBindingUtil.inflate(inflater, R.layout.survey_fragment_list_item, parent, false);
            // ContextEventCheck kind 1 receives this row's binding along with the fragment.
            row.rankView.setOnItemClickListener(new ContextEventCheck(this, row, 1));
            return row;
        }
        // Any view type other than 0 or 1 gets the submit row.
        ToolbarActionBinding footer = DataBindingUtil.inflate(inflater, R.layout.survey_fragment_footer_list_item, parent, false);
        footer.actionButton.setOnClickListener(new ClickHandler3(this, footer, 2));
        return footer;
    }

    @Override
    public void onBindItem(BindingViewHolder<ViewDataBinding, SurveyItem> holder, int position) {
        SurveyItem item = holder.item;
        // Only question rows that have answer options fill the rank view; all other rows are left
        // as bound.
        if (item.type == 1 && item.question != null && item.question.answers != null) {
            SurveyItemBinding row = (SurveyItemBinding) holder.getBinding();
            row.rankView.setItems(item.question.getAnswerTextList());
            // Restores the chosen option when the row is rebound, for example after
            // notifyItemChanged.
            if (item.selectedIndex >= 0) row.rankView.setSelectedItem(item.selectedIndex);
        }
    }

    public final void showContentState() {
        setStatus(1);
    }

    public final void showErrorState() {
        setStatus(-1);
    }

    /** After the survey the advisory tab opens again. */
    public final void openAdvisory() {
        // Does nothing when the host is not MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectNavItem(R.id.action_advisory);
        }
    }
}
