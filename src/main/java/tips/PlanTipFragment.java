/*
 * Shows one tip page of the plan flow. newInstance stores the tip index in the arguments.
 * onViewCreated reads it back, picks the text from TEXTS and, when next is tapped, asks the parent
 * UserPlanFlowFragment to show the step at the same index in STEPS.
 */
package tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;

import app.plan.UserPlanFlowFragment;

/**
 * A tip page between the plan creation steps; next finishes the step the page stands for.
 */
public class PlanTipFragment extends Fragment {

    /** Flow step each tip page stands for, by tip index. */
    static final int[] STEPS = {1, 3, 6, 11};

    /**
     * Runs in parallel with STEPS: both arrays must keep the same length and order, and a tip
     * index must lie in 0..3 or the lookups throw.
     */
    static final int[] TEXTS = {R.string.plan_tip_0, R.string.plan_tip_1, R.string.plan_tip_2, R.string.plan_tip_3};

    public static PlanTipFragment newInstance(int index) {
        PlanTipFragment fragment = new PlanTipFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("TipIndex", index);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.plan_tip_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments fall back to tip 0. For example, index 2 shows plan_tip_2, and next
        // moves to step 6.
        final int index = getArguments() == null ? 0 : getArguments().getInt("TipIndex");
        ((TextView) view.findViewById(R.id.tipText)).setText(TEXTS[index]);
        view.findViewById(R.id.nextButton).setOnClickListener(v -> {
            // Under any other parent fragment, the button does nothing.
            if (getParentFragment() instanceof UserPlanFlowFragment) {
                ((UserPlanFlowFragment) getParentFragment()).showStep(STEPS[index]);
            }
        });
    }
}
