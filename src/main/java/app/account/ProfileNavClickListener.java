/*
 * Opens a screen on the back stack for one of two profile rows, chosen by action.
 */
package app.account;

import android.view.View;

import app.common2.FragmentNavigator;
import app.screens.SupportFragment;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final int action;

    public final ProfileFragment fragment;

    public ProfileNavClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // ProfileFragment passes 0 for the user-info row, which opens SettingsFragment. It passes
        // 1 for the support row, and any value other than 0 opens SupportFragment.
        switch (action) {
            case 0:
                FragmentNavigator.addFragmentWithBackStack(
                        fragment.getActivity(),
                        new SettingsFragment());
                break;
            default:
                FragmentNavigator.addFragmentWithBackStack(
                        fragment.getActivity(),
                        new SupportFragment());
                break;
        }

    }
}
