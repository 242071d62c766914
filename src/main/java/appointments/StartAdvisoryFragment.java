/*
 * Entry screen for advisory appointments. It shows the logo, wires the retry, main and secondary
 * buttons to dispatcher listeners, and loads the user's appointment history through
 * HistoryViewModel. The appointments event is observed before loadHistory runs, so ActionObserver
 * is attached when the result is delivered.
 */
package appointments;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;

import app.chapter.ActionObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickListener;
import app.ui.binding.BaseBannerBinding;

public class StartAdvisoryFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public HistoryViewModel viewModel;
    public BaseBannerBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.start_advisory_fragment, viewGroup, false);
        // Picasso loads the logo drawable, scaled to fit inside the image view's measured size.
        com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.get().load(R.drawable.logo_main_transparent);
        load.fit();
        load.centerInside();
        load.into(this.binding.imageView, null);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.viewModel = (HistoryViewModel) new ViewModelProvider(this).get(HistoryViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        ProgressView progressView = this.binding.progressView;
        // The retry listener is attached only when the binding has a progress view.
        if (progressView != null) {
            progressView.setOnRetryButtonListener(new ClickListener(this, 4));
        }
        this.binding.mainButton.setOnClickListener(new ClickHandler2(this, 2));
        this.binding.whiteButton.setOnClickListener(new ClickDispatcher(this, 3));
        // Observed with the view lifecycle owner, so observation ends when the view is destroyed.
        this.viewModel.appointments.observe(getViewLifecycleOwner(), new ActionObserver(this, 7));
        this.viewModel.loadHistory();
    }
}
