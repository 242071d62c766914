/*
 * Shows the invitation screen. The layout and a fitted image are set up on view creation, then the
 * InvitationViewModel is bound, click listeners are attached and the invitation data is requested.
 * A hosting MainActivity gets onDismiss when the view is created and onConfirm when the fragment
 * is destroyed; other hosts get neither.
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
import com.calralix.daran.b2c.app.MainActivity;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickListener;
import appointments.ClickHandler2;
import app.ui.binding.ActionButtonBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class InvitationFragment extends Fragment {
    public InvitationViewModel viewModel;
    public ActionButtonBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.invitation_fragment, container, false);

        RequestCreator request = Picasso.get().load(R.drawable.invitattion_image);
        request.noFade();
        // fit() sizes the image to the target view, so the load waits until the view has been
        // measured.
        request.fit();
        request.into(binding.icon, null);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onConfirm();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(InvitationViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDismiss();
        }

        binding.progress.setOnRetryButtonListener(new ClickListener(this, 16));
        binding.label.setOnClickListener(new ClickHandler2(this, 13));
        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 19));
        // Called last, after every listener is attached; it runs on each view creation, so
        // returning to the screen fetches again.
        viewModel.loadInvitation();
    }
}
