/*
 * Routes observed value changes to one of many screens or view models, choosing the branch by the
 * kind fixed at construction. Each branch casts target and the new value to the types that branch
 * expects, so pairing a kind with the wrong objects throws a ClassCastException on the first
 * change. Most branches turn a result into state on view model LiveData fields, often -1 for a
 * missing result, 1 for loaded and 2 for empty. Others navigate, show an ActionDialog or rebind
 * views. Kinds 21 and 23 start further work by attaching new observers with observeForever, and
 * any kind outside 0 to 28 takes the appointment branch at the end.
 */
package app.chapter;

import android.text.TextUtils;

import app.api.ApiClient;
import app.api.ApiService;
import app.account.ChartViewModel;
import app.common2.AppUtils;
import app.common2.FragmentNavigator;
import app.fund.DepositFragment;
import app.fund.FundTradeViewModel;
import app.fund.InputCallbacks;
import app.fund.ContextEventCheck;
import app.fund.TransactionsFragment;
import app.fund.FundOrdersViewModel;
import app.plan.AccountDetailsFragment;
import app.plan.AssetPredictionFragment;
import app.plan.AssetPredictionInfoFragment;
import app.plan.FundInfoViewModel;
import app.plan.FundOrderFragment;
import app.plan.FundOrderViewModel;
import app.plan.PlanDetailViewModel;
import app.plan.RuleLinkSpan;
import app.plan.SavingAccountFragment;
import app.plan.SavingAccountViewModel;
import app.plan.SejamOtpViewModel;
import app.plan.SejamStatusViewModel;
import app.repository.AppointmentViewModel;
import app.repository.FundApi;
import app.repository.StringCallback;
import app.repository.TransactionRepository;
import risk.ui.RiskValueFragment;
import app.screens.AppointmentsListFragment;
import app.screens.FeedbackItem;
import app.screens.FeedbackViewModel;
import app.screens.FeedbackViewModel2;
import app.screens.InvitationViewModel;
import app.screens.SendFeedbackFragment;
import app.screens.SurveyFragment;
import app.task.DelayedRunnable;
import app.ui.BindingViewHolder;
import app.ui.actions.EntryRegistry;
import app.ui.adapter.PackageNameAdapter;
import app.ui.binding.BaseFrameBinding;
import app.dialog.ActionDialog;
import analytics.Analytics;
import util.StringUtils;
import appointments.AppointmentListViewModel;
import appointments.AppointmentSlotState;
import appointments.PackageCheckListener;
import appointments.PackagesFragment;
import appointments.PackagesViewModel;
import appointments.ReservationFragment;
import appointments.ShareFragment;
import appointments.StartAdvisoryFragment;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.ID;
import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.PaymentData;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.FundOrderInfo;
import com.calralix.daran.core.model.request.UserFeedBack;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Observer shared by several screens and view models; kind selects the target and value types.
public final class ActionObserver implements Observer {
    /**
     * Chooses the switch branch in onChanged; it is final, so one instance always handles the same
     * kind of value.
     */
    public final int kind;
    /**
     * The screen, view model or model object the branch acts on, held as Object and cast in each
     * branch.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    public ActionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("all")
    public void onChanged(Object o) {
        // Each case casts o itself, so the LiveData this observer is attached to must emit exactly
        // the type that case reads.
        switch (kind) {
            case 0:
                ChaptersFragment cf = (ChaptersFragment) target;
                Content content = (Content) o;
                // The header image is reloaded only once chapter items exist, because the holder
                // at position 0 exists only after the list has content.
                if (cf.viewModel.chapterItems.getValue() != null && !cf.viewModel.chapterItems.getValue().isEmpty()) {
                    BindingViewHolder holder = (BindingViewHolder) cf.getViewHolder(0);
                    // The holder can be null when position 0 is not laid out, and then the header
                    // is left as it is.
                    if (holder != null) {
                        BaseFrameBinding hb = (BaseFrameBinding) holder.getBinding();
                        cf.loadHeaderImage(hb.arrowView);
                    }
                }
                break;
            case 1:
                Subject subject = (Subject) target;
                Boolean completed = (Boolean) o;
                // Only an explicit TRUE marks the subject; null or false leaves readStatus
                // unchanged.
                if (completed != null && completed) subject.readStatus = 2;
                break;
            case 2:
                ShareFragment sf = (ShareFragment) target;
                Integer status = (Integer) o;
                // Status 0 asks for a profile update before payment, status 1 proceeds to payment,
                // and any other value does nothing.
                if (status == 0) {
                    ActionDialog dialog = new ActionDialog();
                    dialog.title = sf.getString(R.string.complete_profile);
                    dialog.message = sf.getString(R.string.update_your_profile_before_payment);
                    dialog.positiveText = sf.getString(R.string.complete_profile);
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // pick one of its two buttons, which EducationObserver kind 2 handles.
                    dialog.cancelable = false;
                    dialog.negativeText = sf.getString(R.string.cancel);
                    dialog.listener = new EducationObserver(sf, 2);
                    dialog.show(sf.getActivity().getSupportFragmentManager());
                } else if (status == 1) {
                    // Records a registry entry of kind 2 that carries a PaymentData built from the
                    // current appointment and its amount, with count set to 1, before the browser
                    // opens with the repository's sequence.
                    EntryRegistry.createWithValue(2, new PaymentData(sf.viewModel.repository.appointment, sf.viewModel.repository.appointment.amount)).count = 1;
                    Toast.makeText(sf.getContext(), R.string.directing_to_ipg, Toast.LENGTH_SHORT).show();
                    AppUtils.openInBrowser(sf.getContext(), sf.viewModel.repository.sequence);
                }
                break;
            case 3:
                PackagesFragment pkf = (PackagesFragment) target;
                PackageItem packageItem = (PackageItem) o;
                // Every change rebuilds both lists and the header bar from the view model's
                // current fields, so the selection and adapters always reflect the latest state.
                pkf.binding.segmentedView.setSelectedItem(pkf.viewModel.selectedIndex);
                PackageNameAdapter adapter = new PackageNameAdapter(pkf.viewModel.packageNames);
                pkf.binding.firstList.setAdapter(adapter);
                PackagesFragment.PackageAdapter pa = pkf.new PackageAdapter(pkf.viewModel.options);
                pkf.binding.secondList.setAdapter(pa);
                pkf.binding.headerBar.setViewModel(pkf.viewModel.allOption);
                // The listener gets the same PackageAdapter instance just set on secondList, so
                // toggling the header checkbox acts on the adapter that is on screen.
                pkf.binding.headerBar.checkBox.setOnCheckedChangeListener(new PackageCheckListener(pkf, pa));
                break;
            case 4:
                PackagesViewModel vm = (PackagesViewModel) target;
                List<PackageItem> packages = (List<PackageItem>) o;
                // Three outcomes reach count: null means failure (-1), an empty list means nothing
                // to show (2), and any packages mean loaded (1).
                if (packages == null) {
                    vm.count.setValue(-1);
                } else {
                    if (packages.isEmpty()) {
                        vm.count.setValue(2);
                    } else {
                        vm.count.setValue(1);
                    }
                    // Only the first three packages get a color; a fourth or later package keeps
                    // whatever colorRes it already had.
                    for (int i = 0; i < packages.size(); i++) {
                        switch (i) {
                            case 0:
                                packages.get(i).colorRes = R.color.colorSecondary;
                                break;
                            case 1:
                                packages.get(i).colorRes = R.color.colorThird;
                                break;
                            case 2:
                                packages.get(i).colorRes = R.color.colorPrimary;
                                break;
                        }
                    }
                    // The list is published only after the colors are assigned, so observers of
                    // packageList see colored items.
                    vm.packageList.setValue(packages);
                }
                break;
            case 5:
                ReservationFragment rf = (ReservationFragment) target;
                status = (Integer) o;
                FragmentNavigator.popBackStack(rf.getActivity());
                break;
            case 6:
                AppointmentListViewModel vmm = (AppointmentListViewModel) target;
                List<AdviserCompany> list = (List<AdviserCompany>) o;
                // The raw list is kept on the view model before the items are built.
                vmm.advisers = list;
                // When the view model reports complete, only the company of the already selected
                // appointment is shown, with its booked time preset.
                if (vmm.isComplete()) {
                    List<AppointmentSlotState> states = null;
                    if (list != null) {
                        states = new ArrayList<>();
                        for (AdviserCompany adviserCompany : list) {
                            // The loop stops at the first company whose id matches, so states
                            // holds at most one entry.
                            if (!adviserCompany.companyId.equals(vmm.selectedAppointment.company.companyId))
                                continue;
                            AppointmentSlotState slotState = new AppointmentSlotState(adviserCompany);
                            slotState.selectedTime = vmm.selectedAppointment.appointmentTime;
                            states.add(slotState);
                            break;
                        }
                    }
                    // A null list leaves states null; loadAppointmentTimes(0) runs in this branch
                    // either way.
                    vmm.items.setValue(states);
                    vmm.loadAppointmentTimes(0);
                } else {
                    List<AppointmentSlotState> states = null;
                    if (list != null) {
                        states = new ArrayList<>();
                        // Otherwise every company in the list becomes its own slot state, in list
                        // order.
                        for (AdviserCompany companyAdviser : list)
                            states.add(new AppointmentSlotState(companyAdviser));
                    }
                    vmm.items.setValue(states);
                }
                break;
            case 7:
                StartAdvisoryFragment sar = (StartAdvisoryFragment) target;
                List<Appointment> appointments = (List<Appointment>) o;
                // More than one appointment opens the full list, and otherwise the first
                // appointment opens its survey, so this branch expects at least one appointment.
                if (appointments.size() > 1) {
                    // Both paths replace the current screen without a back stack entry, so back
                    // does not return here.
                    FragmentNavigator.replaceFragmentWithoutBackStack(sar.getActivity(), new AppointmentsListFragment());
                } else {
                    Appointment appointment = appointments.get(0);
                    SurveyFragment fragment = new SurveyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Appointment", appointment);
                    fragment.setArguments(bundle);
                    FragmentNavigator.replaceFragmentWithoutBackStack(sar.getActivity(), fragment);
                }
                break;
            case 8:
                ChartViewModel cvm = (ChartViewModel) target;
                UserInfo user = (UserInfo) o;
                cvm.setUserInfo(user);
                // Stores the time of this update in milliseconds since the epoch, alongside the
                // user info it belongs to.
                cvm.userInfoTimestamp = System.currentTimeMillis();
                break;
            case 9:
                AccountDetailsFragment acf = (AccountDetailsFragment) target;
                UserFundInfo userInfo = (UserFundInfo) o;
                if (userInfo != null) {
                    // With user fund info present, a missing selection defaults to the first tab,
                    // index 0.
                    if (acf.viewModel.selectedId == null) {
                        acf.viewModel.selectedId = 0;
                    }
                    // getTabAt returns null for an index outside the tabs, and then no tab is
                    // selected.
                    TabLayout.Tab tab = acf.binding.tabLayout.getTabAt(acf.viewModel.selectedId);
                    if (tab != null) {
                        tab.select();
                    }
                } else {
                    // With no fund info, the selection is set to -1 and the tab content is shown
                    // for -1.
                    acf.viewModel.selectedId = -1;
                    acf.showTabContent(-1);
                }
                break;
            case 10:
                PlanDetailViewModel pdv = (PlanDetailViewModel) target;
                List planTimes = (List) o;
                // The plan times are stored before step is set or loadPlan runs, so loadPlan can
                // read them.
                pdv.setPlanTimes(planTimes);
                // Null means failure (step -1), an empty list means no plan times (step 2), and
                // otherwise the plan is loaded.
                if (planTimes == null) {
                    pdv.step.setValue(-1);
                } else if (planTimes.isEmpty()) {
                    pdv.step.setValue(2);
                } else {
                    pdv.loadPlan();
                }
                break;
            case 11:
                AssetPredictionFragment apf = (AssetPredictionFragment) target;
                Prediction data = (Prediction) o;
                // Kinds 11 and 12 do the same for two different fragments, passing the prediction
                // to the chart as it arrived.
                apf.binding.chartView.setData(data);
                break;
            case 12:
                AssetPredictionInfoFragment af = (AssetPredictionInfoFragment) target;
                data = (Prediction) o;
                af.binding.chartView.setData(data);
                break;
            case 13:
                FundInfoViewModel infoViewModel = (FundInfoViewModel) target;
                FundRank rank = (FundRank) o;
                // A null rank marks failure with progress -1; otherwise progress becomes 1 before
                // fundRank is published.
                if (rank == null) {
                    infoViewModel.progress.setValue(-1);
                } else {
                    infoViewModel.progress.setValue(1);
                    infoViewModel.fundRank.setValue(rank);
                }
                break;
            case 14:
                FundOrderViewModel orderViewModel = (FundOrderViewModel) target;
                Boolean submitted = (Boolean) o;
                // Request type 1 records a registry entry of kind 6 with count 3, types 2 and 3
                // record one with count 1, and any other type records none.
                switch (orderViewModel.requestType) {
                    case 1:
                        EntryRegistry.createWithValue(6, orderViewModel.fundOrderInfo).count = 3;
                        break;
                    case 2:
                    case 3:
                        EntryRegistry.createWithValue(6, orderViewModel.fundOrderInfo).count = 1;
                        break;
                }
                // submitEvent always receives the result, even when no registry entry was made.
                orderViewModel.submitEvent.setValue(submitted);
                break;
            case 15:
                SejamOtpViewModel sejamOtpViewModel = (SejamOtpViewModel) target;
                ID id = (ID) o;
                // inquiryError takes three states: null when no result came back, true when the
                // result carries an id, and false when it does not.
                if (id == null) {
                    sejamOtpViewModel.inquiryError.setValue(null);
                } else if (id.id != null) {
                    // The registry entry and the analytics event are recorded only on the branch
                    // where an id was returned.
                    EntryRegistry.create(3).count = 2;
                    Analytics.logEvent("zyhyw");
                    sejamOtpViewModel.inquiryError.setValue(true);
                } else {
                    sejamOtpViewModel.inquiryError.setValue(false);
                }
                break;
            case 16:
                SejamStatusViewModel sejamStatusViewModel = (SejamStatusViewModel) target;
                Boolean verified = (Boolean) o;
                // Loading is cleared on every result; the screen closes only on an explicit TRUE.
                sejamStatusViewModel.loading.setValue(false);
                if (verified != null && verified) sejamStatusViewModel.closeEvent.setValue(true);
                break;
            case 17:
                SavingAccountFragment saf = (SavingAccountFragment) target;
                FundRank fundRank = (FundRank) o;
                // The chart is bound to the fund asset and the received rank before the policy
                // text is built.
                saf.binding.chartView.bindFundRank(saf.viewModel.fundAsset, fundRank, 1);
                String and = " " + saf.getString(R.string.and) + " ";
                StringBuilder sb = new StringBuilder();
                String spaceString = and;
                // Joins the rule names with the localized "and" padded by a space on each side,
                // with no separator after the last name.
                for (int i = 0, rulesLength = saf.viewModel.fundAsset.rules.length; i < rulesLength; i++) {
                    FundAsset.Rule rule;
                    sb.append((rule = saf.viewModel.fundAsset.rules[i]).ruleName);
                    if (i < rulesLength - 1)
                        sb.append(spaceString);
                }
                String source = saf.getString(R.string.saving_account_policy_acceptance_x, sb.toString());
                SpannableString spannableString = new SpannableString(source);
                // Spans start at offset 4 and move forward by each name's length plus the
                // separator's. For example, with names of 4 and 6 characters and a 5-character
                // separator, the spans cover 4 to 8 and 13 to 19.
                int index = 4;
                for (int i = 0, rulesLength = saf.viewModel.fundAsset.rules.length; i < rulesLength; i++) {
                    final FundAsset.Rule rule;
                    RuleLinkSpan span = new RuleLinkSpan(saf, rule = saf.viewModel.fundAsset.rules[i]);
                    // Each span wraps exactly one rule name, so clicking it gives RuleLinkSpan the
                    // matching rule.
                    spannableString.setSpan(span, index, index + rule.ruleName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += rule.ruleName.length();
                    index += spaceString.length();
                }
                // Without LinkMovementMethod the TextView would draw the spans but not pass clicks
                // to them.
                saf.binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
                saf.binding.subtitleView.setText(spannableString);
                break;
            case 18:
                SavingAccountViewModel accountViewModel = (SavingAccountViewModel) target;
                rank = (FundRank) o;
                if (rank == null) {
                    accountViewModel.progress.setValue(-1);
                } else {
                    // Unlike kind 13, fundRank is published before progress, so observers of
                    // progress already find the rank set.
                    accountViewModel.fundRank.setValue(rank);
                    accountViewModel.progress.setValue(1);
                }
                break;
            case 19:
                RiskValueFragment rf2 = (RiskValueFragment) target;
                Integer value = (Integer) o;
                // The riskBar view runs the DelayedRunnable on its message queue after 250 ms,
                // carrying the fragment and the received value.
                rf2.binding.riskBar.postDelayed(new DelayedRunnable(rf2, value, 1), 250);
                break;
            case 20:
                DepositFragment ft = (DepositFragment) target;
                UserInfo p = (UserInfo) o;
                // The value is not read here; every change shows the non-cancelable
                // complete-profile dialog, whose buttons InputCallbacks handles.
                ActionDialog dialog = new ActionDialog();
                dialog.title = ft.getString(R.string.complete_profile);
                dialog.message = ft.getString(R.string.update_your_profile_before_payment);
                dialog.positiveText = ft.getString(R.string.complete_profile);
                dialog.cancelable = false;
                dialog.negativeText = ft.getString(R.string.cancel);
                dialog.listener = new InputCallbacks(ft);
                dialog.show(ft.getActivity().getSupportFragmentManager());
                break;
            case 21:
                FundTradeViewModel vmf = (FundTradeViewModel) target;
                p = (UserInfo) o;
                // The user is stored before any check, so later steps can read vmf.user even when
                // the order is not placed.
                vmf.user = p;
                // A missing or incomplete profile stops the order: an incomplete user is sent to
                // userEvent, a null user is not, and submitting is cleared in both cases.
                if (p == null || !p.isCompleted()) {
                    if (p != null) vmf.userEvent.setValue(vmf.user);
                    vmf.submitting.setValue(false);
                    return;
                }
                FundOrderInfo fundOrderInfo;
                // Both paths build the order from the fund id and the amount multiplied by 10 as a
                // long, for example 5000 becomes 50000L.
                if (vmf.isPurchase()) {
                    fundOrderInfo = new FundOrderInfo(vmf.fundAsset.fundId, vmf.amount * 10L);
                    FundApi fundApi = FundApi.getInstance(vmf.getApplication());
                    MutableLiveData result = new MutableLiveData<>();
                    ((ApiService) ApiClient.getInstance().service).submitFundOrder(fundOrderInfo).enqueue(new StringCallback(fundApi.context, result));
                    // observeForever is not tied to a lifecycle, so this observer stays attached
                    // to result until it is removed.
                    result.observeForever(new EducationObserver(vmf, 20));
                    break;
                }
                // Other trades are not sent here; the order goes to orderEvent and submitting is
                // cleared at once.
                fundOrderInfo = new FundOrderInfo(vmf.fundAsset.fundId, vmf.amount * 10L);
                vmf.orderEvent.setValue(fundOrderInfo);
                vmf.submitting.setValue(false);
                break;
            case 22:
                TransactionsFragment tf = (TransactionsFragment) target;
                fundOrderInfo = (FundOrderInfo) o;
                // Opens the order screen for the received order with mode 1 and adds it to the
                // back stack, so back returns to the transactions list.
                FragmentNavigator.addFragmentWithBackStack(tf.getActivity(), FundOrderFragment.newInstance(fundOrderInfo, 1));
                break;
            case 23:
                FundOrdersViewModel tvm = (FundOrdersViewModel) target;
                List transactions = (List) o;
                // The received list is paired with the repository's transactions through
                // ContextEventCheck, which observes forever with no lifecycle owner.
                TransactionRepository.getInstance(tvm.getApplication()).getTransactions().observeForever(new ContextEventCheck(tvm, transactions, 0));
                break;
            case 24:
                InvitationViewModel ivm = (InvitationViewModel) target;
                String url = (String) o;
                // TextUtils.isEmpty is true for both null and "", so either one gives status -1.
                if (!TextUtils.isEmpty(url)) {
                    ivm.message.setValue(url);
                    ivm.status.setValue(1);
                } else {
                    ivm.status.setValue(-1);
                }
                break;
            case 25:
                SendFeedbackFragment ff = (SendFeedbackFragment) target;
                Boolean valid = (Boolean) o;
                // The screen is popped only on an explicit TRUE and only while the fragment is
                // still attached to an activity.
                if (valid != null && valid && ff.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity activity = ff.getActivity();
                    activity.getSupportFragmentManager().popBackStack();
                }
                break;
            case 26:
                FeedbackViewModel fvm = (FeedbackViewModel) target;
                Boolean sent = (Boolean) o;
                // The form is marked invalid on every result, before sendEvent fires.
                fvm.isValid.setValue(false);
                fvm.sendEvent.setValue(sent);
                // The subject is reset to an empty string only after a successful send, so a
                // failed send keeps the user's text.
                if (sent != null && sent) fvm.subject.setValue("");
                break;
            case 27:
                SurveyFragment sf2 = (SurveyFragment) target;
                status = (Integer) o;
                sf2.setStatus(status);
                break;
            case 28:
                FeedbackViewModel2 fvm2 = (FeedbackViewModel2) target;
                List<UserFeedBack> data2 = (List<UserFeedBack>) o;
                List<FeedbackItem> items = null;
                // feedbacks holds the same list that is reversed next, so feedbacks also ends up
                // in reversed order.
                fvm2.feedbacks = data2;
                if (data2 != null) {
                    Collections.reverse(data2);
                    FeedbackItem prev = null;
                    items = new ArrayList<>();
                    for (int i = 0, size = data2.size(); i < size; i++) {
                        FeedbackItem newItem = new FeedbackItem(data2.get(i), fvm2.getApplication().getResources());
                        // A date header is inserted before the first item and whenever the day
                        // changes. For example, items from Monday, Monday and Tuesday give a
                        // Monday header, two items, a Tuesday header and one item.
                        if (prev == null || !prev.date.isSameDay(newItem.date)) {
                            prev = new FeedbackItem();
                            prev.showDate = true;
                            prev.date = newItem.date;
                            items.add(prev);
                        }
                        items.add(newItem);
                    }
                }
                // A null list publishes null items instead of an empty list.
                fvm2.items.setValue(items);
                break;
            default:
                // Every kind not matched above lands here, so AppointmentViewModel is the fallback
                // target.
                AppointmentViewModel vmt = (AppointmentViewModel) target;
                Boolean flag = (Boolean) o;
                // The sequence id is dropped only on an explicit TRUE, while submitting is cleared
                // on every result.
                if (flag != null && flag) vmt.sequenceId = null;
                vmt.submitting.setValue(false);
                break;
        }
    }
}
