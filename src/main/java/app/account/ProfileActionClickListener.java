/*
 * Handles two profile rows, chosen by action. Action 0 opens ReportsFragment on the back stack and
 * logs two analytics events. Any other value shows a sign-out confirmation dialog that the user
 * cannot dismiss by cancelling, and its answer goes to a DispatchObserver with code 8.
 */
package app.account;

import android.view.View;

import app.common2.FragmentNavigator;
import app.dialog.ActionDialog;
import app.fund.ReportsFragment;
import analytics.Analytics;
import app.main.DispatchObserver;

import com.calralix.daran.b2c.R;

import java.util.Objects;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;

    public final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // ProfileFragment passes 0 for the reports row and 1 for the logout row, and 1 falls into
        // default.
        switch (action) {
            case 0:
                FragmentNavigator.addFragmentWithBackStack(
                        fragment.getActivity(),
                        new ReportsFragment());
                Analytics.logEvent("olxyl");
                Analytics.logEvent("jgecy");
                break;
            default:
                // Throws NullPointerException right away if the listener was built with a null
                // fragment, before any getString call.
                Objects.requireNonNull(fragment);
                ActionDialog dialog = new ActionDialog();
                dialog.title = fragment.getString(R.string.signing_out_account);
                dialog.message = fragment.getString(R.string.sign_out_message);
                dialog.positiveText = fragment.getString(R.string.yes);
                // Not cancelable, so the user must answer yes or no.
                dialog.cancelable = false;
                dialog.negativeText = fragment.getString(R.string.no);
                dialog.listener = new DispatchObserver(fragment, 8);
                // getActivity() is dereferenced, so the fragment must still be attached when
                // clicked.
                dialog.show(fragment.getActivity().getSupportFragmentManager());
                break;
        }

    }
}
