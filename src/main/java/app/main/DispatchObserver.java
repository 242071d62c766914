package app.main;

import account.AccountViewModel;
import account.ProfileFragment;

import activity.BaseActivity;

import analytics.Analytics;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r;

import app.api.AdvisorApi;
import app.api.AdvisorService;
import app.api.BaseService;

import app.chapter.ActionObserver;
import app.chapter.ChaptersViewModel;
import app.chapter.SubjectContentsFragment;
import app.chapter.SwitchObserver;

import app.common2.AppUtils;
import app.common2.FragmentNavigator;

import app.fund.FundsFragment;
import app.fund.FundsViewModel;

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
import app.repository.CompanyListCallback;
import app.repository.FundApi;

import app.ui.actions.EntryRegistry;

import appointments.AppointmentListViewModel;
import appointments.AppointmentsFragment;
import appointments.ReservationFragment;
import appointments.ShareFragment;

import colors.ColorResolver;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.widget.WhiteActionButton;

import databinding.AppointmentOverviewFragmentPackageListItemBinding;

import dialog.ActionDialog;

import java.util.List;

import risk.ui.RiskAssessmentViewModel;

import state.ContentState;

public final class DispatchObserver implements ActionDialog.NumberPadCallback, r, ContentState.Listener, com.google.android.material.tabs.c_2.b_2 {
    public final int kind;

    public final Object target;

    @Override // dialog.ActionDialog.NumberPadCallback
    public final void onAction(int i10) {
        n_2 profileFragment = (ProfileFragment) this.target;
        int i11 = ProfileFragment.noId;
        if (i10 == 1) {
            Analytics.logEvent("nujdp");
            Analytics.logEvent("ygryl");
            AppUtils.logoutToLogin(profileFragment.m());
        }
    }

    @Override // androidx.lifecycle.r
    public final void i(Object obj) {
        // kind decides which target type receives the observed value
        switch (this.kind) {
            case 1:
                ChaptersViewModel chaptersViewModel = (ChaptersViewModel) this.target;
                Content content = (Content) obj;
                chaptersViewModel.isFirstLoad = false;
                if (content != null && content.id != null) {
                    chaptersViewModel.content.k(content);
                    return;
                }
                return;
            case 2:
                SubjectContentsFragment subjectContentsFragment = (SubjectContentsFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i10 = SubjectContentsFragment.noId;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    if (subjectContentsFragment.i() != null) {
                        androidx.fragment.app.b_2 b_2Var = new androidx.fragment.app.b_2(subjectContentsFragment.l());
                        FragmentNavigator.applySlideTransition(subjectContentsFragment.i(), b_2Var, !booleanValue);
                        b_2Var.h(R.id.educationContentContainer, subjectContentsFragment.createSubjectFragment());
                        b_2Var.k();
                        return;
                    }
                    return;
                } else if (subjectContentsFragment.i() != null && subjectContentsFragment.l().H(R.id.educationContentContainer) == null) {
                    androidx.fragment.app.b_2 b_2Var2 = new androidx.fragment.app.b_2(subjectContentsFragment.l());
                    b_2Var2.i(R.anim.fade_in, R.anim.fade_out, 0, 0);
                    b_2Var2.h(R.id.educationContentContainer, subjectContentsFragment.createSubjectFragment());
                    b_2Var2.k();
                    return;
                } else {
                    return;
                }
            case 3:
                ShareFragment shareFragment = (ShareFragment) this.target;
                List<String> list = (List) obj;
                if (shareFragment.binding.overview.packageList.getChildCount() == 0) {
                    for (String str : list) {
                        LayoutInflater inflater = shareFragment.p();
                        LinearLayout layout = shareFragment.binding.overview.packageList;
                        int i11 = AppointmentOverviewFragmentPackageListItemBinding.noId;
                        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
                        ((AppointmentOverviewFragmentPackageListItemBinding) ViewDataBinding.h(inflater, R.layout.appointment_overview_fragment_package_list_item, layout, true, null)).setTitle(str);
                    }
                    return;
                }
                return;
            case 4:
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this.target;
                List list2 = (List) obj;
                int i12 = AppointmentsFragment.noId;
                appointmentsFragment.setItems(list2);
                if (appointmentsFragment.savedLayoutState != null) {
                    appointmentsFragment.recyclerView.getLayoutManager().l0(appointmentsFragment.savedLayoutState);
                    return;
                }
                return;
            case 5:
                ((ReservationFragment) this.target).setItems((List) obj);
                return;
            case 6:
                AppointmentListViewModel appointmentListViewModel = (AppointmentListViewModel) this.target;
                if (((Boolean) obj) != null) {
                    Application application = appointmentListViewModel.application;
                    if (AdvisorRepository.instance == null) {
                        AdvisorRepository.instance = new AdvisorRepository(application);
                    }
                    AdvisorRepository advisorRepository = AdvisorRepository.instance;
                    q_2 q_2Var = new q_2();
                    BaseService baseService = BaseService.INSTANCE;
                    AdvisorService advisorService;
                    synchronized (BaseService.class) {
                        advisorService = BaseService.INSTANCE;
                    }
                    ((AdvisorApi) advisorService.api).getCompanyList().F(new CompanyListCallback(advisorRepository.application, q_2Var));
                    q_2Var.g(new SwitchObserver(appointmentListViewModel, 6));
                    return;
                }
                appointmentListViewModel.items.k(null);
                return;
            case 7:
                ((AccountViewModel) this.target).setUserInfo((UserInfo) obj);
                return;
            case 8:
            default:
                ((FundsViewModel) this.target).onFundsLoaded((List) obj);
                return;
            case 9:
                FundDetailViewModel fundDetailViewModel = (FundDetailViewModel) this.target;
                List list3 = (List) obj;
                if (list3 == null || list3.isEmpty()) {
                    fundDetailViewModel.progress.k(-1);
                    return;
                }
                fundDetailViewModel.fundAsset = (FundAsset) list3.get(0);
                FundApi.getInstance(fundDetailViewModel.application).getFundDetail(fundDetailViewModel.fundAsset.fundId).g(new ActionObserver(fundDetailViewModel, 8));
                return;
            case 10:
                AccountsFragment accountsFragment = (AccountsFragment) this.target;
                Integer num = (Integer) obj;
                if (accountsFragment.adapter != null) {
                    if (num.intValue() > 0) {
                        accountsFragment.adapter.a.c(num.intValue(), accountsFragment.viewModel.accounts.size(), null);
                        return;
                    } else {
                        accountsFragment.adapter.f();
                        return;
                    }
                }
                return;
            case 11:
                PlanListViewModel planListViewModel = (PlanListViewModel) this.target;
                List<?> list4 = (List) obj;
                planListViewModel.plans = list4;
                planListViewModel.planChecks[0] = list4 != null;
                planListViewModel.updatePlanItems();
                return;
            case 12:
                ((WhiteActionButton) this.target).setLoading((Boolean) obj);
                return;
            case 13:
                AssetAllocationLoadingFragment assetAllocationLoadingFragment = (AssetAllocationLoadingFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                int i13 = AssetAllocationLoadingFragment.noId;
                n_2 parentFragment = assetAllocationLoadingFragment.M;
                if (parentFragment instanceof UserPlanFlowFragment) {
                    UserPlanFlowFragment userPlanFlowFragment = (UserPlanFlowFragment) parentFragment;
                    userPlanFlowFragment.viewModel.userPlan.planTarget = assetAllocationLoadingFragment.viewModel.planTarget;
                    userPlanFlowFragment.viewModel.userPlan.planTimes = (PlanTime[]) assetAllocationLoadingFragment.viewModel.planTimes.toArray(new PlanTime[0]);
                    userPlanFlowFragment.showStep(7);
                    return;
                }
                return;
            case 14:
                AssetAllocationViewModel assetAllocationViewModel = (AssetAllocationViewModel) this.target;
                PlanTarget planTarget = (PlanTarget) obj;
                assetAllocationViewModel.loadingActive = false;
                if (planTarget != null) {
                    assetAllocationViewModel.planTarget = planTarget;
                    planTarget.planName = assetAllocationViewModel.planRisk.planName;
                    assetAllocationViewModel.loadingFinished.k(Boolean.TRUE);
                    return;
                }
                assetAllocationViewModel.stepLabelId.k(-1);
                return;
            case 15:
                PlanDetailViewModel planDetailViewModel = (PlanDetailViewModel) this.target;
                Boolean bool3 = (Boolean) obj;
                EntryRegistry.entryFor(3, planDetailViewModel.entryKey).state = 3;
                planDetailViewModel.showRetry.k(bool3);
                planDetailViewModel.showPaymentPrompt.k(Boolean.FALSE);
                return;
            case 16:
                AssetFragment assetFragment = (AssetFragment) this.target;
                List list5 = (List) obj;
                assetFragment.binding.returnsList.setData(list5);
                assetFragment.binding.chart.setChartData(null, 0.0f, ColorResolver.getColor(assetFragment.m(), R.color.colorPrimary), new FundAsset[]{assetFragment.viewModel.fundAsset}, new ActionObserver(assetFragment, 12));
                return;
            case 17:
                FundAssetViewModel fundAssetViewModel2 = (FundAssetViewModel) this.target;
                List list6 = (List) obj;
                fundAssetViewModel2.assetValues = list6;
                if (list6 != null) {
                    fundAssetViewModel2.loadingState.k(1);
                    fundAssetViewModel2.assetValuesLiveData.k(list6);
                    return;
                }
                fundAssetViewModel2.loadingState.k(-1);
                return;
            case 18:
                BaseOtpFragment baseOtpFragment = (BaseOtpFragment) this.target;
                List list7 = (List) obj;
                int i14 = BaseOtpFragment.noId;
                baseOtpFragment.refreshDigitViews();
                int size = list7.size();
                for (int i15 = 0; i15 < baseOtpFragment.getOtpLength(); i15++) {
                    baseOtpFragment.binding.digits.getChildAt(i15).setSelected(size == i15);
                }
                return;
            case 19:
                FundInfoFragment fundInfoFragment = (FundInfoFragment) this.target;
                FundRank fundRank = (FundRank) obj;
                fundInfoFragment.binding.primaryRank.bind(fundInfoFragment.viewModel.fund, fundRank, 2);
                if (fundInfoFragment.viewModel.hasSecondaryRank()) {
                    fundInfoFragment.binding.secondaryRank.bind(fundInfoFragment.viewModel.fund, fundRank, 3);
                    return;
                }
                return;
            case 20:
                n_2 fundRankingInvoiceFragment = (FundRankingInvoiceFragment) this.target;
                String str2 = (String) obj;
                int i16 = FundRankingInvoiceFragment.noId;
                Toast.makeText(fundRankingInvoiceFragment.m(), R.string.directing_to_ipg, 0).show();
                AppUtils.openInBrowser(fundRankingInvoiceFragment.m(), str2);
                return;
            case 21:
                FreemiumReportViewModel freemiumReportViewModel = (FreemiumReportViewModel) this.target;
                Double d10 = (Double) obj;
                if (d10 != null) {
                    freemiumReportViewModel.discount = d10;
                    freemiumReportViewModel.calculatePrices();
                    freemiumReportViewModel.loadState.k(1);
                    return;
                }
                freemiumReportViewModel.loadState.k(-1);
                return;
            case 22:
                FundOrderFragment fundOrderFragment = (FundOrderFragment) this.target;
                Boolean bool4 = (Boolean) obj;
                int i17 = FundOrderFragment.noId;
                fundOrderFragment.hideLoading();
                if (bool4 != null && bool4.booleanValue()) {
                    int i18 = fundOrderFragment.viewModel2.orderMode;
                    if (i18 == 1) {
                        androidx.fragment.app.q_2 fragmentActivity = fundOrderFragment.i();
                        if (fragmentActivity != null) {
                            ((BaseActivity) fragmentActivity).x().X();
                        }
                    } else if (i18 == 2 || i18 == 3) {
                        FragmentNavigator.addFragmentWithBackStack(fundOrderFragment.i(), OrderCompleteFragment.newInstance(fundOrderFragment.viewModel2.order.orderAmount, 1, true, FundsFragment.class.getSimpleName()));
                    }
                }
                return;
            case 23:
                int i19 = SejamOtpFragment.noId;
                ((SejamOtpFragment) this.target).onVerifyResult(((Boolean) obj) != null && ((Boolean) obj).booleanValue());
                return;
            case 24:
                SejamStatusFragment sejamStatusFragment = (SejamStatusFragment) this.target;
                Boolean bool5 = (Boolean) obj;
                int i20 = SejamStatusFragment.noId;
                androidx.fragment.app.q_2 fragmentActivity2 = sejamStatusFragment.i();
                SejamStatusViewModel sejamStatusViewModel = sejamStatusFragment.viewModel;
                FundAsset fundAsset = sejamStatusViewModel.fundAsset;
                UserInfo userInfo = sejamStatusViewModel.userInfo;
                n_2 nextFragment = new SejamOtpFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FundAsset", fundAsset);
                bundle.putSerializable("UserInfo", userInfo);
                nextFragment.k0(bundle);
                FragmentNavigator.addFragmentWithBackStack(fragmentActivity2, nextFragment);
                return;
            case 25:
                SavingAccountFragment savingAccountFragment = (SavingAccountFragment) this.target;
                Boolean bool6 = (Boolean) obj;
                int i21 = SavingAccountFragment.noId;
                androidx.fragment.app.q_2 fragmentActivity3 = savingAccountFragment.i();
                SavingAccountViewModel savingAccountViewModel = savingAccountFragment.viewModel;
                FundAsset fundAsset2 = savingAccountViewModel.fundAsset;
                UserInfo userInfo2 = savingAccountViewModel.userInfo;
                n_2 nextFragment2 = new SejamStatusFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("FundAsset", fundAsset2);
                bundle2.putSerializable("UserInfo", userInfo2);
                nextFragment2.k0(bundle2);
                FragmentNavigator.addFragmentWithBackStack(fragmentActivity3, nextFragment2);
                return;
            case 26:
                RiskAssessmentFragment riskAssessmentFragment = (RiskAssessmentFragment) this.target;
                PlanRisk planRisk = (PlanRisk) obj;
                int i22 = RiskAssessmentFragment.noId;
                if (planRisk == null) {
                    return;
                }
                n_2 parentFragment2 = riskAssessmentFragment.M;
                if (parentFragment2 instanceof UserPlanFlowFragment) {
                    UserPlanFlowFragment userPlanFlowFragment2 = (UserPlanFlowFragment) parentFragment2;
                    userPlanFlowFragment2.viewModel.userPlan.planRisk = planRisk;
                    userPlanFlowFragment2.showStep(4);
                    return;
                }
                return;
            case 27:
                RiskAssessmentViewModel riskAssessmentViewModel = (RiskAssessmentViewModel) this.target;
                List list8 = (List) obj;
                if (list8 != null) {
                    riskAssessmentViewModel.gamificationQuestions = list8;
                }
                riskAssessmentViewModel.onQuestionsLoaded(list8);
                return;
        }
    }

    public DispatchObserver(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }
}
