/*
 * Shows the support screen: a fitted image, the ContactViewModel bound to the layout, a retry
 * button that reloads contacts, click listeners on four views, and a contact fetch started once
 * the view exists.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import appointments.ClickHandler2;
import app.ui.binding.ProgressHeaderBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SupportFragment extends Fragment {
    public ContactViewModel viewModel;
    public ProgressHeaderBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.support_fragment, container, false);
        RequestCreator request = Picasso.get().load(R.drawable.support);
        request.noFade();
        request.fit();
        request.into(binding.iconImageView, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        // Retry (action 0) reloads contacts; the labelView listener (action 1) dials phoneNumber,
        // which stays null until a load returns a number item.
        binding.progressView.setOnRetryButtonListener(new ClickActionListener(this, 0));

        binding.valueView.setOnClickListener(new ClickHandler2(this, 15));
        binding.detailView.setOnClickListener(new ClickDispatcher(this, 21));
        binding.captionView.setOnClickListener(new ClickDispatcher2(this, 13));
        binding.labelView.setOnClickListener(new ClickActionListener(this, 1));
        // Runs on every view creation, so coming back to the screen fetches the contacts again.
        viewModel.loadContacts();
    }

}
