/*
 * Watches a Boolean result and acts only when kind is 1. In that case it treats target as a
 * ChangePasswordViewModel, turns its loading flag off and passes the result on as the navigation
 * event.
 */
package settings;

import androidx.lifecycle.Observer;

import app.auth.ChangePasswordViewModel;

/**
 * Result observer of the settings screens; kind 1 takes the answer of a password change.
 */
public final class SettingsObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public SettingsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean result) {
        if (kind == 1) {
            // If kind 1 is paired with any other target, this cast throws ClassCastException.
            ChangePasswordViewModel viewModel = (ChangePasswordViewModel) target;
            // Loading is cleared first, so observers of the navigation event already see it off.
            viewModel.isLoading.setValue(Boolean.FALSE);
            // The screen leaves on true; false keeps the form for another try.
            viewModel.navigationEvent.setValue(result);
        }
    }
}
