/*
 * Links the sign-in screens to the on-screen keyboard and to LiveData. onKey edits the login field
 * whatever kind is, while onChanged switches on kind. The target's type must therefore match the
 * way the listener is used, or a cast throws.
 */
package app.ui.keys;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.widget.KeyBoardView;

import app.auth.LoginFragment;
import app.auth.LoginViewModel;
import app.ui.account.SetReferralFragment;

/**
 * Key and result listener shared by the sign-in screens; kind selects the target and what it does.
 * Kind 2 types the on-screen keyboard's keys into the login password field, kind 3 handles the
 * login result, kind 4 moves on from the referral step once the code is accepted.
 */
public final class KeyListener implements Observer<Object>, KeyBoardView.OnKeyClickListener {
    /**
     * A LoginFragment for key input, a LoginViewModel for kind 3 and a SetReferralFragment for
     * kind 4.
     */
    public final Object target;
    public final int kind;

    public KeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A key of the on-screen keyboard: inserted at the cursor of the password field. */
    @Override
    public void onKey(String key) {
        EditText field = ((LoginFragment) target).binding.confirmInput;
        Editable text = field.getText();
        // The selection getters return -1 when the field has no selection; clamping to 0 inserts
        // the key at the start rather than passing -1 to replace.
        int start = Math.max(field.getSelectionStart(), 0);
        int end = Math.max(field.getSelectionEnd(), 0);
        // A backward selection has start after end, so min and max put them in order. For example,
        // start 5 and end 2 become replace(2, 5, key), which swaps the selected text for the key.
        // An empty selection simply inserts the key.
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                LoginViewModel model = (LoginViewModel) target;
                Auth auth = (Auth) value;
                // Cleared before the null check, so loading ends on a failed result as well as a
                // successful one.
                model.isLoading.setValue(Boolean.FALSE);
                // A failed login leaves the form as it is; the server's message was shown already.
                if (auth != null) {
                    // A first sign-in on this device is confirmed with a code before going on.
                    if (auth.isFirstTimeLogin) {
                        model.navigateToCode.setValue(Boolean.TRUE);
                    } else {
                        // Every successful login that is not a first sign-in sets navigateToReset.
                        model.navigateToReset.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 4: {
                Boolean completed = (Boolean) value;
                // A null value counts as not completed, and testing for null first avoids an
                // unboxing NullPointerException.
                if (completed != null && completed) {
                    ((SetReferralFragment) target).openBiometricActivation(true);
                }
                break;
            }
            // Kind 2 and any other kind ignore LiveData values.
            default:
                break;
        }
    }
}
