/*
 * Focus listener shared by several screens: the type picks one of four branches, and each branch
 * acts when focus leaves. In the first two branches the view's selected state mirrors focus, and
 * leaving hides the soft keyboard. The other two leave selection alone and, on leaving, ask a
 * validator view to check numbered rules.
 */
package risk.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.auth.SearchFieldView;
import app.screens.SendFeedbackFragment;

import app.common2.DimenUtil;

import app.ui.account.SetPasswordFragment;

/**
 * type decides how target is cast: 0 EditText, 1 SendFeedbackFragment, 2 SearchFieldView, any
 * other value SetPasswordFragment. A target of the wrong type throws ClassCastException on focus
 * change.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        @Nullable
        View v = view;
        boolean z = hasFocus;

        switch (type) {
            case 0:
                @Nullable
                final EditText et = ((EditText) target);
                // Selected is set on both gain and loss, so the flag is cleared again when focus
                // leaves.
                v.setSelected(z);

                if (!z)
                    DimenUtil.hideKeyboard(et);
                break;

            case 1:
                @Nullable
                final SendFeedbackFragment feedbackFragment = ((SendFeedbackFragment) target);
                v.setSelected(z);

                // The keyboard is hidden for the fragment's bound input view rather than for the
                // view that lost focus.
                if (!z)
                    DimenUtil.hideKeyboard(feedbackFragment.binding.inputView);
                break;

            case 2:
                @Nullable
                final SearchFieldView searchFieldView = ((SearchFieldView) target);

                // Rule 4 is checked only on focus loss, so typing does not re-run the check.
                if (!z)
                    searchFieldView.binding.validatorView.checkRuleErrored(4);
                break;

            default:
                @Nullable
                final SetPasswordFragment formFragment = ((SetPasswordFragment) target);

                // Rules 0 to 3 are checked one after another, each only when focus leaves.
                if (!z) {
                    formFragment.binding.validatorView.checkRuleErrored(0);
                    formFragment.binding.validatorView.checkRuleErrored(1);
                    formFragment.binding.validatorView.checkRuleErrored(2);
                    formFragment.binding.validatorView.checkRuleErrored(3);
                }
                break;
        }
    }
}
