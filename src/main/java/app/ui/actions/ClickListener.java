/*
 * Routes a view click to one of many screens or widgets, chosen by kind. Each case casts target to
 * the type it expects, so a listener must be built with a matching pair or the cast throws
 * ClassCastException. Most cases retry a load on the screen's view model. Others navigate by
 * adding a fragment to the back stack or popping it, or update a custom widget's selection and
 * then notify its listener.
 */
package app.ui.actions;

import android.view.View;

import com.calralix.daran.b2c.widget.DropDownView;
import com.calralix.daran.b2c.widget.MenuView;
import com.calralix.daran.core.widget.AssetSourceFundsView;

/**
 * Click listener shared by several screens and views; kind picks the target's branch.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * The screen, view holder or widget the click acts on; its runtime type must match what the
     * case for kind casts it to.
     */
    public final Object target;
    /**
     * Selects the case in onClick and never changes after construction.
     */
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so kinds with no case here, such as 3, 4 or 19, ignore the
        // click.
        switch (kind) {
            case 1: {
                // Education header: continue at the selected subject, or the first one.
                app.chapter.ChaptersFragment fragment = (app.chapter.ChaptersFragment) target;
                app.chapter.ChaptersViewModel model = fragment.viewModel;
                // selectedPosition holds a chapter index, then a subject index; for example {2, 1}
                // opens chapter 2 at subject 1. With nothing saved, {0, 0} picks the first subject
                // of the first chapter.
                int[] position = model.selectedPosition != null ? model.selectedPosition : new int[]{0, 0};
                // Checked before get() is called, so a null or empty chapter list makes the tap do
                // nothing instead of throwing.
                if (model.chapters == null || model.chapters.isEmpty()) break;
                app.common2.FragmentNavigator.addFragmentWithBackStack(fragment.getActivity(),
                        app.chapter.SubjectContentsFragment.newFragment(model.chapters.get(position[0]), position[1]));
                break;
            }
            case 2: {
                // Subject screen: load the next subject's content; the callback moves the index on.
                app.chapter.SubjectContentViewModel model = ((app.chapter.SubjectContentsFragment) target).viewModel;
                // Runs only when a next subject exists: with 4 subjects and subjectIndex 3, the
                // test 3 < 3 fails. An empty list gives size() - 1 = -1, which no index passes.
                if (model.chapter.subjects != null && model.subjectIndex < model.chapter.subjects.size() - 1) {
                    model.loadContent(model.chapter.subjects.get(model.subjectIndex + 1).contentId, true);
                }
                break;
            }
            case 16: {
                // Invitation screen: retry loading the referral code.
                ((app.screens.InvitationFragment) target).viewModel.loadInvitation();
                break;
            }
            case 20: {
                // Registration complete: the sign-in flow ends and the main screen opens.
                androidx.fragment.app.FragmentActivity activity = ((app.ui.account.RegistrationCompleteFragment) target).getActivity();
                // A detached fragment returns a null activity, which fails instanceof, so nothing
                // happens.
                if (activity instanceof app.common2.WizardListener) {
                    ((app.common2.WizardListener) activity).onBack();
                }
                break;
            }
            case 22: {
                // A choice chip: toggles it, and tells the listener when the selection changed.
                app.ui.ChoiceAdapter.ChoiceViewHolder holder = (app.ui.ChoiceAdapter.ChoiceViewHolder) target;
                app.ui.ChoiceAdapter adapter = (app.ui.ChoiceAdapter) holder.getBindingAdapter();
                // -1 is the no-position value while the row is being removed or rebound.
                int position = holder.getAdapterPosition();
                // The && order keeps toggle from running on a null adapter or a -1 position, and
                // the listener is told only when toggle returns true.
                if (adapter != null && position != -1 && adapter.toggle(position) && adapter.listener != null) {
                    // Read after toggle has run, so the reported state is the one toggle left
                    // behind.
                    boolean checked = adapter.singleChoice ? adapter.checkedStates[position] : adapter.selectedIndex == position;
                    adapter.listener.onItemToggled(position, checked);
                }
                break;
            }
            case 23: {
                // A list screen's retry button.
                ((app.ui.BaseListFragment<?, ?>) target).onRetry();
                break;
            }
            case 17: {
                // A row of the drop-down popup: its tag is the item index.
                DropDownView view = (DropDownView) target;
                // The tag is unboxed here: a null tag throws NullPointerException and a
                // non-Integer tag throws ClassCastException.
                int index = (int) v.getTag();
                // The selection is set and the popup closed before the listener is called.
                view.setSelectedItem(index);
                view.popupWindow.dismiss();
                if (view.itemClickListener != null) view.itemClickListener.onIndexChanged(index);
                break;
            }
            case 18: {
                // Same steps as case 17, applied to a MenuView.
                MenuView view = (MenuView) target;
                int index = (int) v.getTag();
                view.setSelectedItem(index);
                view.popupWindow.dismiss();
                if (view.itemClickListener != null) view.itemClickListener.onIndexChanged(index);
                break;
            }
            case 5: {
                // Plan or saving account created: the later button leaves the plan flow or the
                // account opening for the tab's first screen.
                androidx.fragment.app.FragmentActivity activity = ((app.plan.AccountCompleteFragment) target).getActivity();
                // popBackStack with a null name and the inclusive flag removes every back stack
                // entry. A detached fragment has no activity, and the tap is ignored.
                if (activity != null) activity.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            }
            case 6: {
                // Allocation loading screen: retry the load.
                ((app.plan.AssetAllocationLoadingFragment) target).viewModel.startLoading();
                break;
            }
            case 8: {
                // Prediction screen: retry loading the prediction.
                ((app.plan.AssetPredictionFragment) target).viewModel.loadRiskProfile();
                break;
            }
            case 12: {
                // Road map: the plan flow goes on from the first step.
                androidx.fragment.app.Fragment parent = ((app.plan.PlanRoadMapFragment) target).getParentFragment();
                // When the road map has any other parent, or none, the tap does nothing.
                if (parent instanceof app.plan.UserPlanFlowFragment) ((app.plan.UserPlanFlowFragment) parent).showStep(0);
                break;
            }
            case 7: {
                // Asset screen: sell (withdraw or revoke) units.
                app.plan.AssetFragment fragment = (app.plan.AssetFragment) target;
                app.common2.FragmentNavigator.addFragmentWithBackStack(fragment.getActivity(),
                        app.fund.DepositFragment.newInstance(fragment.viewModel.fundAsset, fragment.viewModel.userFundInfo, 1));
                break;
            }
            case 9: {
                // Code screen: confirm the entered code.
                ((app.plan.BaseOtpFragment) target).onConfirm();
                break;
            }
            case 10: {
                // Cash flow: deposit into the fund.
                app.plan.CashFlowFragment fragment = (app.plan.CashFlowFragment) target;
                app.common2.FragmentNavigator.addFragmentWithBackStack(fragment.getActivity(),
                        app.fund.DepositFragment.newInstance(fragment.viewModel.fund, fragment.viewModel.fundInfo, 0));
                break;
            }
            case 11: {
                // Fund info: retry the chart.
                ((app.plan.FundInfoFragment) target).viewModel.loadChart();
                break;
            }
            case 13: {
                // SEJAM status: leave the account opening.
                app.common2.FragmentNavigator.popBackStack(((app.plan.SejamStatusFragment) target).getActivity());
                break;
            }
            case 14: {
                // Saving account intro: retry loading the account.
                ((app.plan.SavingAccountFragment) target).viewModel.loadAccount();
                break;
            }
            case 15: {
                // Deposit: retry loading the fund price.
                ((app.fund.DepositFragment) target).viewModel.loadAsset();
                break;
            }
            case 21: {
                // A fund row: its tag is the fund's index.
                AssetSourceFundsView view = (AssetSourceFundsView) target;
                // Unlike cases 17 and 18, the widget's selection is not changed here; only its
                // listener hears the tag's index.
                if (view.itemClickListener != null) view.itemClickListener.onIndexChanged((int) v.getTag());
                break;
            }
        }
    }
}
