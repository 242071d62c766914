/*
 * Runs the send-feedback form. It binds FeedbackViewModel, styles the message input, feeds its
 * text to the character counter, fills the subject drop-down, and wires the submit and cancel
 * buttons plus the send event. As on the invitation screen, a hosting MainActivity gets onDismiss
 * on view creation and onConfirm on destroy.
 */
package app.screens;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import app.ui.actions.ClickDispatcher;
import appointments.ClickHandler2;
import app.ui.binding.FormBaseBinding;
import app.chapter.ActionObserver;
import app.chapter.EducationObserver;
import app.common2.ShapeBuilder;
import risk.ui.FocusChangeListener;

public class SendFeedbackFragment extends Fragment {
    public FeedbackViewModel viewModel;
    public FormBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.send_feedback_fragment, container, false);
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
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDismiss();
        }

        EditText edit = binding.inputView;
        // Two outlined shapes share a one-unit stroke and the corner radius and differ only in
        // stroke color: colorThirdVariant for the first state, and colorPrimary for the next two,
        // with null for the last.
        ShapeBuilder normalShape = new ShapeBuilder();
        normalShape.shape = 0;
        normalShape.setStrokeColor(getContext(), R.color.colorThirdVariant);
        normalShape.setStrokeWidth(1);
        normalShape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        Drawable normal = normalShape.build();

        ShapeBuilder regularShape = new ShapeBuilder();
        regularShape.shape = 0;
        regularShape.setStrokeColor(getContext(), R.color.colorPrimary);
        regularShape.setStrokeWidth(1);
        regularShape.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        Drawable regular = regularShape.build();
        ShapeBuilder.applyStateBackground(edit, normal, regular, regular, null);

        binding.inputView.setOnFocusChangeListener(new FocusChangeListener(this, 1));

        // Each keystroke calls updateCounter; with 150 characters typed the counter shows 50
        // remaining, and at 200 or more it switches to the negative color.
        binding.inputView.addTextChangedListener(new CounterTextWatcher(this));

        // Array order fixes each subject's position in the drop-down: 0 advisory, 1 payment, 2
        // education, 3 application.
        String[] values = new String[4];
        values[0] = viewModel.getApplication().getString(R.string.advisory);
        values[1] = viewModel.getApplication().getString(R.string.payment);
        values[2] = viewModel.getApplication().getString(R.string.education);
        values[3] = viewModel.getApplication().getString(R.string.application);

        binding.dropDownView.setItems(values);

        // selectedSubjectIndex lives in the fragment-scoped ViewModel, so a recreated view shows
        // the earlier choice again; -1 means none yet.
        if (viewModel.selectedSubjectIndex >= 0) {
            binding.dropDownView.setSelectedItem(viewModel.selectedSubjectIndex);
        }
        binding.dropDownView.setOnItemClickListener(new EducationObserver(this, 22));

        binding.submitButton.setOnClickListener(new ClickHandler2(this, 14));
        binding.cancelButton.setOnClickListener(new ClickDispatcher(this, 20));

        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        viewModel.sendEvent.observe(getViewLifecycleOwner(), new ActionObserver(this, 25));

    }
}
