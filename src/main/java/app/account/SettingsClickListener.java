/*
 * Handles two settings clicks: action 0 opens the personal-info editor, and any other value opens
 * this app's store listing.
 */
package app.account;

import android.view.View;

import app.common2.AppUtils;
import app.common2.FragmentNavigator;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;

    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                FragmentNavigator.addFragmentWithBackStack(
                        owner.getActivity(),
                        new ListUtil());
                break;
            default:
                // Uses this app's own package name, taken through requireContext, which throws if
                // the fragment is detached.
                AppUtils.openStoreListing(
                        owner.requireContext().getPackageName(),
                        owner.getContext());
                break;
        }

    }
}
