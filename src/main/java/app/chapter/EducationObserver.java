/*
 * Serves as a LiveData observer, number-pad callback and index listener for many screens. The
 * constructor stores a target and a kind, and onChanged switches on the kind to cast the target
 * and the delivered value to that branch's types. Most branches turn a loaded result into state on
 * the target, often 1 or true for success and -1 or false for null. Some branches start a
 * follow-up request that is observed by another observer. onIndexChanged always casts the target
 * to SendFeedbackFragment, and onAction always casts it to ShareFragment.
 */
package app.chapter;

import androidx.lifecycle.Observer;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.ContactInfo;
import com.calralix.daran.core.model.FreemiumReportInfo;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.PaymentData;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.AssetAllocationInfo;
import com.calralix.daran.core.model.response.Chapter;
import com.calralix.daran.core.model.response.Subject;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import util.StringUtils;

import appointments.HistoryViewModel;
import appointments.PackagesViewModel;
import appointments.ShareFragment;

import app.main.DispatchObserver;
import app.account.ListUtil;
import app.fund.FundTradeViewModel;
import app.lists.SubjectIndexer;
import app.screens.AppointmentsListFragment;
import app.screens.SendFeedbackFragment;
import app.screens.SurveyFragment;
import app.screens.SurveyViewModel;
import app.auth.ConfirmCodeFragment;
import app.auth.GetCodeFragment;
import app.plan.AccountsObserver;
import app.plan.AssetAllocationFragment;
import app.plan.AssetAllocationViewModel;
import app.plan.AssetPredictionViewModel;
import app.plan.BaseOtpFragment;
import app.plan.FreemiumReportViewModel;
import app.plan.FundDetailViewModel;
import app.plan.FundInfoViewModel;
import app.plan.FundOrderFragment;
import app.plan.FundRankingInvoiceFragment;
import app.plan.FundsFragment;
import app.plan.InvoiceObserver;
import app.plan.PlanListViewModel;
import app.plan.SavingAccountFragment;
import app.plan.SavingAccountViewModel;
import app.plan.SejamOtpViewModel;
import app.repository.AppointmentViewModel;
import app.repository.FundApi;
import app.repository.PlanTargetRepository;
import app.common2.FragmentNavigator;
import app.common2.IndexListener;
import app.common2.UrlUtils;
import app.ui.actions.EntryRegistry;

import app.dialog.ActionDialog;

import app.ui.account.ActionViewModel;
import app.ui.account.CredentialsViewModel;

/* Left out with the branch whose target class is in none of the recovered sources:
import app.fund.FundOptions;
*/

public final class EducationObserver implements Observer,
        ActionDialog.NumberPadCallback, IndexListener {

    /**
     * Each branch casts this to one specific type, so a target that does not match its kind throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Selects the onChanged branch. Kinds with no case, such as 2, 21, 22 or any value above 28,
     * fall to default, which expects an ActionViewModel.
     */
    public final int kind;

    public EducationObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onIndexChanged(int position) {
        SendFeedbackFragment fr = (SendFeedbackFragment) target;
        // -1 means nothing was selected before; the drop-down is shown selected briefly (100 ms)
        // to flash the first choice.
        if (fr.viewModel.selectedSubjectIndex == -1) {
            fr.binding.dropDownView.post(() -> fr.binding.dropDownView.setSelected(true));
            fr.binding.dropDownView.postDelayed(() -> fr.binding.dropDownView.setSelected(false), 100);
        }
        // The index is stored after the -1 check above, so the flash happens only on the first
        // selection.
        fr.viewModel.selectedSubjectIndex = position;
        // Any real selection (position >= 0) sets isLoading to true, and -1 sets it to false.
        fr.viewModel.isLoading.setValue(position >= 0);
        // Sending needs both a selected index and a subject that StringUtils.isBlank rejects as
        // not blank.
        fr.viewModel.sendEnabled.setValue(position >= 0 && !StringUtils.isBlank(fr.viewModel.subject.getValue()));
    }

    @Override
    public void onAction(int result) {
        ShareFragment fr = (ShareFragment) target;
        // Only result 1 opens the ListUtil screen with the repository's current user. The user is
        // cleared afterwards for every result.
        if (result == 1)
            FragmentNavigator.showSlidingFragment(fr.getActivity(), ListUtil.newInstance(fr.viewModel.repository.user));
        // The next pay fetches the profile again, so one saved in the form reaches its check.
        fr.viewModel.repository.user = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object o) {
        switch (kind) {
/* 0 */     case 0:
                // Kind 0 is the one created by ChaptersFragment.onRetry, with the view model as
                // target.
                ChaptersViewModel vm1 = (ChaptersViewModel) target;
                // Stored even when null, so getSelectedSubject then returns null.
                vm1.chapters = (List<Chapter>) o;
                if (vm1.chapters != null) {
                    List<ChapterItem> items0 = new ArrayList<>();
                    SubjectIndexer indexer = new SubjectIndexer(vm1.chapters);
                    int[] index = null;
                    int[] lastPosition = null;
                    // find the subject marked as last
                    search:
                    for (int chapterIndex = 0; chapterIndex < vm1.chapters.size(); chapterIndex++) {
                        // Chapters are scanned in order and subjects within each; the labelled
                        // break exits both loops at the first subject whose isLast is true. For
                        // example, if subjects {1,0} and {2,3} are both marked, {1,0} is chosen.
                        Chapter chapter = (Chapter) indexer.chapters.get(chapterIndex);
                        List<Subject> subjects = chapter.subjects;
                        if (subjects != null)
                            for (int subjectIndex = 0; subjectIndex < subjects.size(); subjectIndex++) {
                                Boolean isLast = chapter.subjects.get(subjectIndex).isLast;
                                if (isLast != null && isLast) {
                                    lastPosition = new int[]{chapterIndex, subjectIndex};
                                    break search;
                                }
                            }
                    }
                    if (lastPosition != null) {
                        // The found pair goes through the indexer. If the indexer returns null,
                        // the first subject {0,0} is tried instead.
                        index = indexer.toPosition(lastPosition);
                        if (index == null)
                            index = indexer.toPosition(new int[]{0, 0});
                    }
                    // When no subject is marked last, index is still null here, and the header
                    // shows the first-time hint.
                    vm1.selectedPosition = index;

                    // check for read all states
                    int readCount = 0, remainCount = 0;
                    if (indexer.chapters != null) {
                        for (Chapter chapter : (List<Chapter>) indexer.chapters)
                            if (chapter.subjects != null)
                                for (Subject subject : chapter.subjects) {
                                    if (subject.isRead())
                                        readCount++;
                                    else
                                        remainCount++;
                                }
                        // All-read needs at least one read subject and no unread ones. For
                        // example, 3 read and 0 unread gives true, and chapters with no subjects
                        // give false.
                        vm1.allRead = readCount > 0 && remainCount == 0;
                    } else vm1.allRead = false;
                    // header
                    Chapter chapter = new Chapter();
                    // The header item comes first, so list position 0 matches
                    // ChaptersFragment.VIEW_TYPE_HEADER. For example, 4 chapters give 5 items.
                    chapter.type = 0;
                    items0.add(new ChapterItem(chapter)); // create header item
                    for (int i = 0; i < vm1.chapters.size(); i++)
                        items0.add(new ChapterItem(vm1.chapters.get(i)));
                    vm1.chapterItems.setValue(items0);
                } else {
                    // A null chapter list clears the rows rather than keeping the old ones.
                    vm1.chapterItems.setValue(null);
                }
                break;
/* 1 */     case 1:
                SubjectsFragment fr1 = (SubjectsFragment) target;
                fr1.setItems((List<SubjectItem>) o);
                break;
/* 3 */     case 3:
                PackagesViewModel vm3 = (PackagesViewModel) target;
                vm3.loading.setValue(false);
                // The loading flag is cleared first. Any non-null company number is also published
                // as errorMessage.
                vm3.packageName = ContactInfo.getCompanyNumber((List) o);
                if (vm3.packageName != null)
                    vm3.errorMessage.setValue(vm3.packageName);
                break;
/* 4 */     case 4:
                HistoryViewModel vm4 = (HistoryViewModel) target;
                // Any non-null list, empty or not, sets count to 1, and null sets it to -1.
                // appointments is only updated for a non-empty list, so an empty one leaves it
                // unchanged.
                vm4.count.setValue(o != null ? 1 : -1);
                if ((vm4.cachedAppointments = (List) o) != null &&
                        !vm4.cachedAppointments.isEmpty())
                    vm4.appointments.setValue(vm4.cachedAppointments);
                break;
/* 5 */     case 5:
                ListUtil fr5 = (ListUtil) target;
                Boolean res = (Boolean) o;
                // Leaves the screen only on true and only while it is attached to an activity.
                if (res != null && res && fr5.getActivity() != null)
                    fr5.getActivity().getSupportFragmentManager().popBackStack();
                break;
/* 6 */     case 6:
                FundDetailViewModel vm6 = (FundDetailViewModel) target;
                if (o != null) {
                    vm6.fundInfo.setValue((UserFundInfo) o);
                    // progress becomes 1 with data and -1 on null.
                    vm6.progress.setValue(1);
                } else vm6.progress.setValue(-1);
                break;
/* 7 */     case 7:
                PlanListViewModel vm7 = (PlanListViewModel) target;
                List<FundAsset> list = (List<FundAsset>) o;
                // Only the first fund in the list is used.
                vm7.fund = list != null && !list.isEmpty() ? list.get(0) : null;
                // Slot 1 records whether a fund exists. Slot 2 is cleared here only when there is
                // none, and otherwise it is left to AccountsObserver kind 1.
                vm7.accountChecks[1] = vm7.fund != null;
                if (vm7.fund == null) {
                    vm7.accountChecks[2] = false;
                } else {
                    FundApi.getInstance(vm7.getApplication())
                            .requestByFundId(vm7.fund.fundId)
                            .observeForever(new AccountsObserver(vm7, 1));
                }
                // Runs at once in both branches, before any fund request started above has
                // returned.
                vm7.updateAccountItem();
                break;
/* 8 */     case 8:
                AssetAllocationFragment fr8 = (AssetAllocationFragment) target;
                Boolean result = (Boolean) o;
                if (result != null && result && fr8.getActivity() != null)
                    fr8.getActivity().getSupportFragmentManager().popBackStack();
                break;
/* 9 */     case 9:
                AssetAllocationViewModel vm9 = (AssetAllocationViewModel) target;
                vm9.planTimes = (List<PlanTime>) o;
                // A null result sets step label -1 and an empty one sets 2, and both stop loading.
                // A non-empty result leaves loadingActive as it is while the plan target request
                // runs.
                if (vm9.planTimes == null) {
                    vm9.stepLabelId.setValue(-1);
                    vm9.loadingActive = false;
                } else if (vm9.planTimes.isEmpty()) {
                    vm9.stepLabelId.setValue(2);
                    vm9.loadingActive = false;
                } else {
                    PlanTime pt = vm9.planTimes.get(0);
                    // Combines the first plan time's allocation id with the plan's risk profile
                    // id; DispatchObserver kind 14 receives the target.
                    AssetAllocationInfo info = new AssetAllocationInfo(pt.assetAllocationId, vm9.planRisk.riskProfileId);
                    PlanTargetRepository.getInstance(vm9.getApplication()).getPlanTarget(info)
                            .observeForever(new DispatchObserver(vm9, 14));
                }
                break;
/*10 */     case 10:
                AssetPredictionViewModel vm10 = (AssetPredictionViewModel) target;
                Prediction prediction = (Prediction) o;
                if (prediction == null) {
                    vm10.state.setValue(-1);
                } else {
                    // state 1 is set before the prediction, and updateTargetAmounts runs last,
                    // after the new prediction is stored.
                    vm10.state.setValue(1);
                    vm10.prediction.setValue(prediction);
                    vm10.updateTargetAmounts();
                }
                break;
/*11 */     case 11:
                FundInfoViewModel vm11 = (FundInfoViewModel) target;
                FundRank rank = (FundRank) o;
                if (rank == null)
                    vm11.progress.setValue(-1);
                else {
                    vm11.fundRank.setValue(rank);
                    vm11.progress.setValue(1);
                }
                break;
/*12 */     case 12:
                FundRankingInvoiceFragment fr12 = (FundRankingInvoiceFragment) target;
                UserInfo u = (UserInfo) o;
                // launch complete profile dialog
                ActionDialog ad = new ActionDialog();
                ad.title = fr12.getString(R.string.complete_profile);
                ad.message = fr12.getString(R.string.update_your_profile_before_payment);
                ad.positiveText = fr12.getString(R.string.complete_profile);
                ad.cancelable = false;
                ad.negativeText = fr12.getString(R.string.cancel);
                ad.listener = new InvoiceObserver(fr12);
                ad.show(fr12.getActivity().getSupportFragmentManager());
                break;
/*13 */     case 13:
                FreemiumReportViewModel vm13 = (FreemiumReportViewModel) target;
                FreemiumReportInfo info = (FreemiumReportInfo) o;
                // The report is stored before the follow-up request, whose value goes to
                // DispatchObserver kind 21. A null report only sets step to -1.
                if (info != null) {
                    vm13.report = info;
                    PlanTargetRepository.getInstance(vm13.getApplication()).getDoubleValue()
                            .observeForever(new DispatchObserver(vm13, 21));
                } else vm13.step.setValue(-1);
                break;
/*14 */     case 14:
                FundsFragment dr14 = (FundsFragment) target;
                List items = (List) o;
                dr14.setItems(items);
                break;
/*15 */     case 15:
                // The target is cast to FundOrderFragment, so other BaseOtpFragment subclasses do
                // not fit this kind. A null result counts as not verified.
                BaseOtpFragment fr15 = (FundOrderFragment) target;
                Boolean authenticated = (Boolean) o;
                fr15.onVerifyResult(authenticated != null && authenticated);
                break;
/*16 */     case 16:
                SejamOtpViewModel vm16 = (SejamOtpViewModel) target;
                Boolean check = (Boolean) o;
                // Passes the value as is, so null reaches inquirySuccess unchanged.
                vm16.inquirySuccess.setValue(check);
                break;
/*17 */     case 17:
                SavingAccountFragment fr17 = (SavingAccountFragment) target;
                UserInfo user = (UserInfo) o;
                ActionDialog dialog = new ActionDialog();
                dialog.title = fr17.getString(R.string.complete_profile);
                dialog.message = fr17.getString(R.string.update_your_profile_before_continue);
                dialog.positiveText = fr17.getString(R.string.complete_profile);
                dialog.cancelable = false;
                dialog.negativeText = fr17.getString(R.string.cancel);
                // Same dialog shape as kind 12, but the result goes to SwitchObserver kind 22.
                dialog.listener = new SwitchObserver(fr17, 22);
                dialog.show(fr17.getActivity().getSupportFragmentManager());
                break;
/*18 */     case 18:
                SavingAccountViewModel vm18 = (SavingAccountViewModel) target;
                UserInfo info2 = (UserInfo) o;
                // isLoaded is cleared and the user stored first. An incomplete profile is
                // published and the break skips activation. A complete one logs the event and sets
                // activatedLive true. A null user stops after the first two steps.
                vm18.isLoaded.setValue(false);
                vm18.userInfo = info2;
                if (info2 != null) {
                    if (!info2.isCompleted()) {
                        vm18.userInfoLive.setValue(vm18.userInfo);
                        break;
                    }
                    Analytics.logEvent("ylfcj");
                    vm18.activatedLive.setValue(true);
                }
                break;
/*19 */     case 19:
                RiskAssessmentFragment fr19 = (RiskAssessmentFragment) target;
                List questions = (List) o;
                fr19.binding.questionView.setQuestions(questions);
                break;
/*20 */     case 20:
                FundTradeViewModel vm20 = (FundTradeViewModel) target;
                String url = (String) o;
                vm20.submitting.setValue(false);
                // Only a string that UrlUtils.isUrl accepts is published and followed by the two
                // EntryRegistry updates.
                if (UrlUtils.isUrl(url)) {
                    vm20.messageEvent.setValue(url);
                    EntryRegistry.createWithValue(7, new PaymentData(null, vm20.amount)).count = 1;
                    EntryRegistry.create(3).count = 2;
                }
                break;
            /* Left out: the target class of this branch (kind 21, a fund-options screen) is in none of the recovered
               sources, and nothing creates it.
            case 21:
                FundOptions fr21 = (FundOptions) target;
                List res2 = (List) o;
                fr21.update(res2);
                break;
            */
/*23 */     case 23:
                AppointmentsListFragment fr23 = (AppointmentsListFragment) target;
                List appointments = (List) o;
                // Only an empty, non-null list switches MainActivity to the advisory tab. The list
                // is passed to setItems in every case, including null.
                if (fr23.getActivity() != null && appointments != null && appointments.size() == 0)
                    ((MainActivity) fr23.getActivity()).selectNavItem(R.id.action_advisory);
                fr23.setItems(appointments);
                break;
/*24 */     case 24:
                SurveyFragment fr24 = (SurveyFragment) target;
                Boolean res23 = (Boolean) o;
                if (res23 != null && res23) {
                    fr24.openAdvisory();
                }
                break;
/*25 */     case 25:
                SurveyViewModel vm25 = (SurveyViewModel) target;
                String survey2 = (String) o;
                // Only presence matters: a non-null string sets pageIndex to 1 and null sets it to
                // -1.
                vm25.pageIndex.setValue(o != null ? 1 : -1);
                break;
/*26 */     case 26:
                AppointmentViewModel vm26 = (AppointmentViewModel) target;
                UserInfo resp = (UserInfo) o;
                // A complete profile submits the appointment, and the break leaves submitting
                // unchanged. An incomplete one sets step 0 and then clears submitting, and a null
                // one only clears submitting.
                if ((vm26.user = resp) != null) {
                    if (resp.isCompleted()) {
                        vm26.submitAppointment();
                        break;
                    }
                    vm26.stepLiveData.setValue(0);
                }
                vm26.submitting.setValue(false);
                break;
/*27 */     case 27:
                GetCodeFragment fr27 = (GetCodeFragment) target;
                Boolean result2 = (Boolean) o;
                // Only on true is ConfirmCodeFragment pushed onto the back stack, with the view
                // model's action type and phone number.
                if (result2 != null && result2)
                    FragmentNavigator.addFragmentWithBackStack(fr27.getActivity(), ConfirmCodeFragment.newInstance(fr27.viewModel.actionType, fr27.viewModel.phoneNumber));
                break;
/*28 */     case 28:
                CredentialsViewModel vm28 = (CredentialsViewModel) target;
                Auth auth = (Auth) o;
                vm28.isLoading.setValue(false);
                // matchResult is true exactly when an Auth object arrived.
                vm28.matchResult.setValue((auth != null));
                break;
            default:
                ActionViewModel vm29 = (ActionViewModel) target;
                Boolean ok = (Boolean) o;
                vm29.isLoading.setValue(false);
                // null counts as not completed; isLoading is cleared either way.
                vm29.completed.setValue(ok != null && ok);
        }
    }
}
