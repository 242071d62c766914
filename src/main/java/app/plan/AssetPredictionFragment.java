/*
 * Shows the prediction chart for one plan target. onViewCreated gets an AssetPredictionViewModel
 * and binds it from the "PlanTarget" and "Prediction" arguments. It then collapses the footer,
 * wires the retry, content and action clicks to dispatchers, and observes prediction. It also
 * posts a task 250 ms later. animateHeight drives an integer animation whose values go to
 * AnimationUpdateListener(this, 0).
 */
package app.plan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.ActionObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickListener;
import app.ui.binding.ChartBindingBase;
import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Prediction;

public class AssetPredictionFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public ChartBindingBase binding;

    public AssetPredictionViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ChartBindingBase chartBindingBase = (ChartBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.asset_prediction_fragment, viewGroup, false);
        this.binding = chartBindingBase;
        return chartBindingBase.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.viewModel = (AssetPredictionViewModel) new ViewModelProvider(this).get(AssetPredictionViewModel.class);
        Bundle bundle2 = getArguments();
        // Without arguments bind never runs, so planTarget stays null and state is never set.
        if (bundle2 != null) {
            this.viewModel.bind((PlanTarget) bundle2.getSerializable("PlanTarget"), (Prediction) getArguments().getSerializable("Prediction"));
        }
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        View footerLayout = this.binding.footerLayout;
        ViewGroup.LayoutParams layoutParams = footerLayout.getLayoutParams();
        // The footer starts at height 0 and is hidden until its height is changed.
        layoutParams.height = 0;
        footerLayout.setLayoutParams(layoutParams);
        this.binding.progressView.setOnRetryButtonListener(new ClickListener(this, 8));
        this.binding.contentLayout.setOnClickListener(new ClickHandler2(this, 6));
        this.binding.actionButton.setOnClickListener(new ClickDispatcher(this, 11));
        this.viewModel.prediction.observe(getViewLifecycleOwner(), new ActionObserver(this, 11));
        // new Handler() with no Looper uses the calling thread's looper, here the main thread, so
        // the delayed task runs on the UI thread about 250 ms after the view is set up.
        new Handler().postDelayed(new androidx.compose.ui.platform.ViewTask(this, 5), 250L);
    }

    public final void animateHeight(int from, int to) {
        // For example, animateHeight(0, 300) emits integers from 0 to 300 over ValueAnimator's
        // default duration, calling the update listener for each frame.
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.addUpdateListener(new AnimationUpdateListener(this, 0));
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }
        });
        ofInt.start();
    }
}
