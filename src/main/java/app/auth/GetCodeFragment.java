/*
 * Shows the screen where the user enters a number to receive a code for one of four flows.
 * newInstance stores the action type in the fragment arguments. onViewCreated copies it into
 * GetCodeViewModel, chooses the heading, binds the layout, focuses the input and colours part of
 * the terms text. Observing navigateNext hands the next step to an EducationObserver bound to this
 * fragment.
 */
package app.auth;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.chapter.EducationObserver;
import androidx.core.content.ContextCompat;
import app.common2.DimenUtil;
import app.databinding.ToolbarFormBinding;

import com.calralix.daran.b2c.R;

public class GetCodeFragment extends Fragment {

    public GetCodeViewModel viewModel;
    public ToolbarFormBinding binding;

    /**
     * Only the action type is passed here, unlike the confirmation screen, which also receives the
     * mobile number.
     */
    public static GetCodeFragment newInstance(int actionType) {
        Bundle args = new Bundle();
        args.putInt("ActionType", actionType);

        GetCodeFragment fragment = new GetCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.get_code_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The null check covers a binding that was never inflated, and focus is cleared before the
        // superclass destroys the view.
        if (binding != null)
            DimenUtil.clearFocus(binding.inputText);

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(GetCodeViewModel.class);

        if (getArguments() != null) {
            int actionType = getArguments().getInt("ActionType", 0);
            viewModel.actionType = actionType;

            // 0: login, 1: registration, 2: forgotten password, 3: mobile number change
            int messageId;
            switch (actionType) {
                case 0:
                    messageId = R.string.login;
                    break;
                case 1:
                    messageId = R.string.registration;
                    break;
                case 2:
                    messageId = R.string.forgetting_password;
                    break;
                case 3:
                    messageId = R.string.changing_mobile_number;
                    break;
                default:
                    messageId = 0;
            }
            viewModel.message.setValue(viewModel.getApplication().getString(messageId));
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Focus is requested at once, while the task is posted to run 250 ms later on the input's
        // message queue.
        binding.inputText.requestFocus();
        binding.inputText.postDelayed(new androidx.activity.ScreenTask(this, 13), 250);

        String text = getString(R.string.registration_terms_text);

        // Colours characters 33 to 48 of the terms text
        if (text.length() > 48) {
            // The end index is exclusive, so the span covers indices 33 to 47, which is 15
            // characters; the length check keeps both indices inside the string, and shorter text
            // leaves the title as the layout sets it.
            SpannableString ss = new SpannableString(text);
            int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            ForegroundColorSpan cs = new ForegroundColorSpan(color);
            ss.setSpan(cs, 33, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.titleText.setText(ss);
        }

        binding.titleText.setOnClickListener(new ClickDispatcher(this, 25));
        binding.actionButton.setOnClickListener(new ClickDispatcher2(this, 19));

        viewModel.navigateNext.observe(getViewLifecycleOwner(), new EducationObserver(this, 27));
    }

}
