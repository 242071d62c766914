/*
 * Serves as one adapter for four callback roles: number pad action, LiveData observer, tab
 * configuration and bottom-navigation selection. A stored target object plus an int kind decide
 * what each callback does. In onChanged, the kind picks a branch that casts both the target and
 * the emitted value to the types that branch expects. The creator must therefore pair each kind
 * with a matching target, or the cast throws ClassCastException. Many branches only forward the
 * value into a view model or fragment. Others start further asynchronous work by registering new
 * observers with observeForever, which keep firing until they are removed elsewhere.
 */
package app.main;

import analytics.Analytics;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.AdvisorApi;
import app.api.AdvisorService;
import app.api.BaseService;

import app.account.AccountViewModel;
import app.account.ProfileFragment;

import app.chapter.ActionObserver;
import app.chapter.ChaptersViewModel;
import app.chapter.SubjectContentsFragment;
import app.chapter.SwitchObserver;

import app.common2.AppUtils;
import app.common2.FragmentNavigator;

import app.plan.FundsFragment;
import app.plan.FundsViewModel;

import app.plan.AccountsFragment;
import app.plan.AssetAllocationLoadingFragment;
import app.plan.AssetAllocationViewModel;
import app.plan.AssetFragment;
import app.plan.BaseOtpFragment;
import app.plan.FreemiumReportViewModel;
import app.plan.FundAssetViewModel;
import app.plan.FundDetailViewModel;
import app.plan.FundInfoFragment;
import app.plan.FundOrderFragment;
import app.plan.FundRankingInvoiceFragment;
import app.plan.OrderCompleteFragment;
import app.plan.PlanDetailViewModel;
import app.plan.PlanListViewModel;
import app.plan.SavingAccountFragment;
import app.plan.SavingAccountViewModel;
import app.plan.SejamOtpFragment;
import app.plan.SejamStatusFragment;
import app.plan.SejamStatusViewModel;
import app.plan.UserPlanFlowFragment;

import app.repository.AdvisorRepository;
import app.repository.ListCallback;
import app.repository.FundApi;

import app.ui.actions.EntryRegistry;

import appointments.AppointmentListViewModel;
import appointments.AppointmentsFragment;
import appointments.ReservationFragment;
import appointments.ShareFragment;

import androidx.core.content.ContextCompat;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.widget.WhiteActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.binding.TitleBinding3;

import app.dialog.ActionDialog;

import java.util.List;

import risk.ui.RiskAssessmentViewModel;

/**
 * A single instance fills only the one role its kind and target were built for. The other callback
 * methods would fail on their casts if invoked.
 */
public final class DispatchObserver implements ActionDialog.NumberPadCallback, Observer, TabLayoutMediator.TabConfigurationStrategy,
        NavigationBarView.OnItemSelectedListener {
    /**
     * Chooses the branch in onChanged. It also records which role the instance was created for, as
     * the trailing notes on the other callbacks show.
     */
    public final int kind;

    /**
     * Held as Object and cast only when a callback fires, so a wrong target surfaces at callback
     * time rather than at construction.
     */
    public final Object target;

    @Override // app.dialog.ActionDialog.NumberPadCallback
    public final void onAction(int i10) {
        // Casts to ProfileFragment whatever the kind is, so only instances built around a
        // ProfileFragment can serve as a number pad callback.
        Fragment profileFragment = (ProfileFragment) this.target;
        // Only action 1 logs the two analytics events and returns to login. Every other action
        // value is ignored.
        if (i10 == 1) {
            Analytics.logEvent("nujdp");
            Analytics.logEvent("ygryl");
            AppUtils.logoutToLogin(profileFragment.getContext());
        }
    }

    @Override // NavigationBarView.OnItemSelectedListener, kind 0: the bottom tabs of MainActivity
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ((MainActivity) this.target).navigateToTab(item.getItemId());
        // Returning true tells the navigation bar to show the tapped item as selected.
        return true;
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy, kind 28: the titles of the report tabs
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position indexes straight into the title array, so the mediator must create no more tabs
        // than there are titles.
        tab.setText(((String[]) this.target)[position]);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // kind decides which target type receives the observed value
        switch (this.kind) {
            // isFirstLoad is cleared on every emission, including null. Content is forwarded only
            // when it has an id, so an empty response keeps the previous value.
            case 1:
                ChaptersViewModel chaptersViewModel = (ChaptersViewModel) this.target;
                Content content = (Content) obj;
                chaptersViewModel.isFirstLoad = false;
                if (content != null && content.id != null) {
                    chaptersViewModel.content.setValue(content);
                    return;
                }
                return;
            // A non-null value always swaps in a new subject fragment, with the slide direction
            // taken from the negated flag. A null value only fills the container when it is still
            // empty, using a fade. Both paths are skipped while the fragment has no activity.
            case 2:
                SubjectContentsFragment subjectContentsFragment = (SubjectContentsFragment) this.target;
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    if (subjectContentsFragment.getActivity() != null) {
                        FragmentTransaction b_2Var = subjectContentsFragment.getChildFragmentManager().beginTransaction();
                        FragmentNavigator.applySlideTransition(subjectContentsFragment.getActivity(), b_2Var, !booleanValue);
                        b_2Var.replace(R.id.educationContentContainer, subjectContentsFragment.createSubjectFragment());
                        b_2Var.commit();
                        return;
                    }
                    return;
                } else if (subjectContentsFragment.getActivity() != null && subjectContentsFragment.getChildFragmentManager().findFragmentById(R.id.educationContentContainer) == null) {
                    FragmentTransaction b_2Var2 = subjectContentsFragment.getChildFragmentManager().beginTransaction();
                    b_2Var2.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
                    b_2Var2.replace(R.id.educationContentContainer, subjectContentsFragment.createSubjectFragment());
                    b_2Var2.commit();
                    return;
                } else {
                    return;
                }
            case 3:
                ShareFragment shareFragment = (ShareFragment) this.target;
                List<String> list = (List) obj;
                // Rows are inflated only into an empty layout, so repeated emissions never
                // duplicate them. Passing attachToParent as true adds each row directly to
                // detailsLayout.
                if (shareFragment.binding.summaryBlock.detailsLayout.getChildCount() == 0) {
                    for (String str : list) {
                        LayoutInflater inflater = shareFragment.getLayoutInflater();
                        LinearLayout layout = shareFragment.binding.summaryBlock.detailsLayout;
                        ((TitleBinding3) DataBindingUtil.inflate(inflater, R.layout.appointment_overview_fragment_package_list_item, layout, true)).setTitle(str);
                    }
                    return;
                }
                return;
            case 4:
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this.target;
                List list2 = (List) obj;
                appointmentsFragment.setItems(list2);
                // The saved scroll state is restored after the new items are set, so it applies to
                // the refreshed list.
                if (appointmentsFragment.savedLayoutState != null) {
                    appointmentsFragment.recyclerView.getLayoutManager().onRestoreInstanceState(appointmentsFragment.savedLayoutState);
                    return;
                }
                return;
            case 5:
                ((ReservationFragment) this.target).setItems((List) obj);
                return;
            // A non-null flag fetches the company list through the lazily created
            // AdvisorRepository singleton. The results flow into a fresh MutableLiveData that
            // ActionObserver kind 6 observes forever. A null flag clears the items instead.
            case 6:
                AppointmentListViewModel appointmentListViewModel = (AppointmentListViewModel) this.target;
                if (((Boolean) obj) != null) {
                    Application application = appointmentListViewModel.getApplication();
                    if (AdvisorRepository.instance == null) {
                        AdvisorRepository.instance = new AdvisorRepository(application);
                    }
                    AdvisorRepository advisorRepository = AdvisorRepository.instance;
                    MutableLiveData q_2Var = new MutableLiveData();
                    AdvisorService advisorService;
                    // AdvisorService.INSTANCE is read under the BaseService class lock.
                    synchronized (BaseService.class) {
                        advisorService = AdvisorService.INSTANCE;
                    }
                    ((AdvisorApi) advisorService.service).getCompanyList().enqueue(new ListCallback(advisorRepository.application, q_2Var));
                    q_2Var.observeForever(new ActionObserver(appointmentListViewModel, 6));
                    return;
                }
                appointmentListViewModel.items.setValue(null);
                return;
            case 7:
                ((AccountViewModel) this.target).populate((UserInfo) obj);
                return;
            // Kind 8 and every kind without its own case end up here.
            case 8:
            default:
                ((FundsViewModel) this.target).funds.setValue((List) obj);
                return;
            case 9:
                FundDetailViewModel fundDetailViewModel = (FundDetailViewModel) this.target;
                List list3 = (List) obj;
                // A null or empty list marks the load as failed with progress -1. Otherwise the
                // first asset is kept, and its fund detail is observed by SwitchObserver kind 8.
                if (list3 == null || list3.isEmpty()) {
                    fundDetailViewModel.progress.setValue(-1);
                    return;
                }
                fundDetailViewModel.fundAsset = (FundAsset) list3.get(0);
                FundApi.getInstance(fundDetailViewModel.getApplication()).getFundDetail(fundDetailViewModel.fundAsset.fundId).observeForever(new SwitchObserver(fundDetailViewModel, 8));
                return;
            case 10:
                AccountsFragment accountsFragment = (AccountsFragment) this.target;
                Integer num = (Integer) obj;
                if (accountsFragment.adapter != null) {
                    // A positive value notifies from that position onward, with a count equal to
                    // the whole list size. Zero or a negative value redraws everything. Nothing
                    // happens before the adapter exists.
                    if (num.intValue() > 0) {
                        accountsFragment.adapter.notifyItemRangeChanged(num.intValue(), accountsFragment.viewModel.items.getValue().size(), null);
                        return;
                    } else {
                        accountsFragment.adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            case 11:
                PlanListViewModel planListViewModel = (PlanListViewModel) this.target;
                List list4 = (List) obj;
                planListViewModel.plans = list4;
                // planChecks[0] records whether the plan list arrived as non-null, before
                // updatePlanItems rebuilds the items.
                planListViewModel.planChecks[0] = list4 != null;
                planListViewModel.updatePlanItems();
                return;
            case 12:
                ((WhiteActionButton) this.target).setLoading((Boolean) obj);
                return;
            case 13:
                // The emitted value is not read. Any emission copies the target and time slots
                // into the parent flow's plan and moves it to step 7, but only when the parent is
                // a UserPlanFlowFragment.
                AssetAllocationLoadingFragment assetAllocationLoadingFragment = (AssetAllocationLoadingFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                Fragment parentFragment = assetAllocationLoadingFragment.getParentFragment();
                if (parentFragment instanceof UserPlanFlowFragment) {
                    UserPlanFlowFragment userPlanFlowFragment = (UserPlanFlowFragment) parentFragment;
                    userPlanFlowFragment.viewModel.plan.planTarget = assetAllocationLoadingFragment.viewModel.planTarget;
                    userPlanFlowFragment.viewModel.plan.planTimes = (PlanTime[]) assetAllocationLoadingFragment.viewModel.planTimes.toArray(new PlanTime[0]);
                    userPlanFlowFragment.showStep(7);
                    return;
                }
                return;
            case 14:
                AssetAllocationViewModel assetAllocationViewModel = (AssetAllocationViewModel) this.target;
                PlanTarget planTarget = (PlanTarget) obj;
                // loadingActive is cleared on both outcomes. Success copies the plan name from
                // planRisk onto the new target and signals finished. A null result sets
                // stepLabelId to -1.
                assetAllocationViewModel.loadingActive = false;
                if (planTarget != null) {
                    assetAllocationViewModel.planTarget = planTarget;
                    planTarget.planName = assetAllocationViewModel.planRisk.planName;
                    assetAllocationViewModel.loadingFinished.setValue(Boolean.TRUE);
                    return;
                }
                assetAllocationViewModel.stepLabelId.setValue(-1);
                return;
            case 15:
                PlanDetailViewModel planDetailViewModel = (PlanDetailViewModel) this.target;
                Boolean bool3 = (Boolean) obj;
                EntryRegistry.createWithValue(3, planDetailViewModel.riskProfileId).count = 3;
                // The emitted flag goes to showRetry unchanged, and the payment prompt is always
                // hidden.
                planDetailViewModel.showRetry.setValue(bool3);
                planDetailViewModel.showPaymentPrompt.setValue(Boolean.FALSE);
                return;
            case 16:
                AssetFragment assetFragment = (AssetFragment) this.target;
                List list5 = (List) obj;
                assetFragment.binding.chart.setData(list5);
                // The funds view is given exactly one asset, the view model's own, together with
                // the primary colour and SwitchObserver kind 12.
                assetFragment.binding.fundsView.populate(null, 0.0f, ContextCompat.getColor(assetFragment.getContext(), R.color.colorPrimary), new FundAsset[]{assetFragment.viewModel.fundAsset}, new SwitchObserver(assetFragment, 12));
                return;
            case 17:
                FundAssetViewModel fundAssetViewModel2 = (FundAssetViewModel) this.target;
                List list6 = (List) obj;
                // assetValues is overwritten even with null. loadingState becomes 1 on success or
                // -1 on failure.
                fundAssetViewModel2.assetValues = list6;
                if (list6 != null) {
                    fundAssetViewModel2.loadingState.setValue(1);
                    fundAssetViewModel2.assetValuesLiveData.setValue(list6);
                    return;
                }
                fundAssetViewModel2.loadingState.setValue(-1);
                return;
            case 18:
                BaseOtpFragment baseOtpFragment = (BaseOtpFragment) this.target;
                List list7 = (List) obj;
                // Each digit view is selected only when its index equals the count of entered
                // digits, which marks the next empty slot. For example, with 2 of 5 digits
                // entered, only child 2 is selected. Once all digits are entered, no child
                // matches.
                baseOtpFragment.refreshDigitViews();
                int size = list7.size();
                for (int i15 = 0; i15 < baseOtpFragment.getOtpLength(); i15++) {
                    baseOtpFragment.binding.contentLayout.getChildAt(i15).setSelected(size == i15);
                }
                return;
            case 19:
                FundInfoFragment fundInfoFragment = (FundInfoFragment) this.target;
                FundRank fundRank = (FundRank) obj;
                // The primary chart always uses mode 2. The secondary chart is bound with mode 3
                // only when isChartVisible returns true.
                fundInfoFragment.binding.primaryChart.bindFundRank(fundInfoFragment.viewModel.fundAsset, fundRank, 2);
                if (fundInfoFragment.viewModel.isChartVisible()) {
                    fundInfoFragment.binding.secondaryChart.bindFundRank(fundInfoFragment.viewModel.fundAsset, fundRank, 3);
                    return;
                }
                return;
            case 20:
                Fragment fundRankingInvoiceFragment = (FundRankingInvoiceFragment) this.target;
                String str2 = (String) obj;
                // Duration 0 is Toast.LENGTH_SHORT. The emitted string is then opened in a
                // browser.
                Toast.makeText(fundRankingInvoiceFragment.getContext(), R.string.directing_to_ipg, 0).show();
                AppUtils.openInBrowser(fundRankingInvoiceFragment.getContext(), str2);
                return;
            case 21:
                FreemiumReportViewModel freemiumReportViewModel = (FreemiumReportViewModel) this.target;
                Double d10 = (Double) obj;
                // A received discount recalculates the prices before step 1 is shown. A null
                // discount moves the step to -1.
                if (d10 != null) {
                    freemiumReportViewModel.discount = d10;
                    freemiumReportViewModel.calculatePrices();
                    freemiumReportViewModel.step.setValue(1);
                    return;
                }
                freemiumReportViewModel.step.setValue(-1);
                return;
            case 22:
                FundOrderFragment fundOrderFragment = (FundOrderFragment) this.target;
                Boolean bool4 = (Boolean) obj;
                // Progress is cleared on every result. Only a true result goes on: request type 1
                // pops the back stack, types 2 and 3 open the order-complete screen with the order
                // amount, and any other type does nothing.
                fundOrderFragment.clearProgress();
                if (bool4 != null && bool4.booleanValue()) {
                    int i18 = fundOrderFragment.viewModel.requestType;
                    if (i18 == 1) {
                        FragmentActivity fragmentActivity = fundOrderFragment.getActivity();
                        if (fragmentActivity != null) {
                            ((AppCompatActivity) fragmentActivity).getSupportFragmentManager().popBackStack();
                        }
                    } else if (i18 == 2 || i18 == 3) {
                        FragmentNavigator.addFragmentWithBackStack(fundOrderFragment.getActivity(), OrderCompleteFragment.newInstance(fundOrderFragment.viewModel.fundOrderInfo.orderAmount, 1, true, FundsFragment.class.getSimpleName()));
                    }
                }
                return;
            case 23:
                ((SejamOtpFragment) this.target).onVerifyResult(((Boolean) obj) != null && ((Boolean) obj).booleanValue());
                return;
            case 24:
                // The emitted value is ignored. Any emission opens the OTP screen, passing the
                // fund and user under the same "FundAsset" and "UserInfo" keys that case 25 uses.
                SejamStatusFragment sejamStatusFragment = (SejamStatusFragment) this.target;
                Boolean bool5 = (Boolean) obj;
                FragmentActivity fragmentActivity2 = sejamStatusFragment.getActivity();
                SejamStatusViewModel sejamStatusViewModel = sejamStatusFragment.viewModel;
                FundAsset fundAsset = sejamStatusViewModel.fund;
                UserInfo userInfo = sejamStatusViewModel.userInfo;
                Fragment nextFragment = new SejamOtpFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", fundAsset);
                bundle.putSerializable("UserInfo", userInfo);
                nextFragment.setArguments(bundle);
                FragmentNavigator.addFragmentWithBackStack(fragmentActivity2, nextFragment);
                return;
            case 25:
                // Any emission opens the status screen, using the bundle keys that case 24 also
                // writes.
                SavingAccountFragment savingAccountFragment = (SavingAccountFragment) this.target;
                Boolean bool6 = (Boolean) obj;
                FragmentActivity fragmentActivity3 = savingAccountFragment.getActivity();
                SavingAccountViewModel savingAccountViewModel = savingAccountFragment.viewModel;
                FundAsset fundAsset2 = savingAccountViewModel.fundAsset;
                UserInfo userInfo2 = savingAccountViewModel.userInfo;
                Fragment nextFragment2 = new SejamStatusFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("FundAsset", fundAsset2);
                bundle2.putSerializable("UserInfo", userInfo2);
                nextFragment2.setArguments(bundle2);
                FragmentNavigator.addFragmentWithBackStack(fragmentActivity3, nextFragment2);
                return;
            case 26:
                RiskAssessmentFragment riskAssessmentFragment = (RiskAssessmentFragment) this.target;
                PlanRisk planRisk = (PlanRisk) obj;
                // A null risk is ignored. Otherwise it is stored in the parent flow's plan, and
                // the flow advances to step 4.
                if (planRisk == null) {
                    return;
                }
                Fragment parentFragment2 = riskAssessmentFragment.getParentFragment();
                if (parentFragment2 instanceof UserPlanFlowFragment) {
                    UserPlanFlowFragment userPlanFlowFragment2 = (UserPlanFlowFragment) parentFragment2;
                    userPlanFlowFragment2.viewModel.plan.planRisk = planRisk;
                    userPlanFlowFragment2.showStep(4);
                    return;
                }
                return;
            case 27:
                RiskAssessmentViewModel riskAssessmentViewModel = (RiskAssessmentViewModel) this.target;
                List list8 = (List) obj;
                // The stored questions are replaced only by a non-null list, but onQuestionsLoaded
                // receives the value even when it is null.
                if (list8 != null) {
                    riskAssessmentViewModel.gamificationQuestions = list8;
                }
                riskAssessmentViewModel.onQuestionsLoaded(list8);
                return;
        }
    }

    /**
     * No check links target and kind here. Any mismatch only shows when a callback casts the
     * target.
     */
    public DispatchObserver(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }
}
