/*
 * Click listener for SupportFragment: action 0 reloads the contacts, and any other action dials
 * the phone number currently held in the fragment's ContactViewModel.
 */
package app.screens;

import android.view.View;

import app.common2.AppUtils;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final app.screens.SupportFragment owner;

    public ClickActionListener(SupportFragment ref, int action) {
        this.action = action;
        owner = ref;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0:
            owner.viewModel.loadContacts();
            break;
        default:
            AppUtils.dialNumber(owner.getContext(), owner.viewModel.phoneNumber.getValue());
            break;
        }
    }
}
