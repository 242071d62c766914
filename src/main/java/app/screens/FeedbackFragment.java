/*
 * Places the list built by the base class inside this screen's own layout, binds the view model to
 * it and starts loading feedback once the view exists. createBinding supplies the row bindings.
 * The rows reach the list through ResultDispatcher, which watches the view model's items.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.ui.BaseListFragment;
import app.ui.binding.DetailRowBinding;

/**
 * Feedback history: the messages the user sent, under day headers, scrolled to the newest.
 */
public class FeedbackFragment extends BaseListFragment<DetailRowBinding, FeedbackItem> {
    public FeedbackViewModel2 viewModel;
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list from the base class sits under this screen's toolbar.
        View list = super.onCreateView(inflater, container, savedInstanceState);
        // The layout root must be a ViewGroup, because the list view is added to it next.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_feedbacks_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(list);
        return binding.getRoot();
    }

    @Override
    public final DetailRowBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.user_feedbacks_fragment_list_item, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel2.class);
        // With the view's lifecycle owner set, bound LiveData stops updating once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(3, viewModel);
        // ResultDispatcher kind 3 receives each new item list for this fragment.
        viewModel.items.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 3));
        updateLoadingState();
        // Loading starts only after the observer and the loading state are in place.
        viewModel.loadFeedbacks();
    }

    @Override
    public final void onRetry() {
        super.onRetry();
        // After the base class handles the retry, the feedback list is requested again, with a new
        // request and a new observer.
        viewModel.loadFeedbacks();
    }
}
