/*
 * Routes many unrelated UI callbacks through one class. Each instance pairs a target object with
 * an integer caseId, and onChanged switches on caseId to cast target and param to the types that
 * case expects, then updates LiveData, adapters or navigation. The same instance also serves as a
 * toggle, index, number-pad key and action callback, and those four methods ignore caseId and cast
 * target to one fixed type each. Each instance must be built with a target whose runtime type
 * matches the case or method it will serve, or the cast throws ClassCastException. Several cases
 * start further asynchronous work by attaching new observers with observeForever, chaining into
 * other dispatcher classes.
 */
package app.chapter;

import app.main.DispatchObserver;

import analytics.Analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.AssetAllocationPaymentApi;
import app.api.AssetAllocationPaymentService;
import app.api.AuthApi;
import app.api.AuthService;
import app.api.BaseService;
import app.auth.ConfirmCodeViewModel;
import app.common2.AppUtils;
import app.common2.DimenUtil;
import app.common2.FragmentNavigator;
import app.common2.IndexListener;
import app.common2.PersianDate;
import app.common2.ToggleListener;
import app.fund.FundTradeViewModel;
import app.fund.TransactionsFragment;
import app.plan.AccountCompleteFragment;
import app.plan.AccountsFragment;
import app.plan.AssetAllocationFragment;
import app.plan.AssetFragment;
import app.plan.BaseOtpFragment;
import app.plan.CashFlowViewModel;
import app.plan.FreemiumReportViewModel;
import app.plan.FundAssetViewModel;
import app.plan.FundDetailViewModel;
import app.plan.FundInfoFragment;
import app.plan.FundInfoViewModel;
import app.plan.FundOrderViewModel;
import app.plan.FundRankingInvoiceFragment;
import app.plan.FundSelectionListener;
import app.plan.FundsViewModel;
import app.plan.OtpViewModel;
import app.plan.PlanDetailViewModel;
import app.plan.SejamOtpFragment;
import app.plan.SejamStatusViewModel;
import app.plan.SavingAccountFragment;
import app.plan.StepInfo;
import app.plan.StringResultObserver;
import app.plan.TaskCompleteFragment;
import app.repository.AppointmentViewModel;
import app.repository.AuthRepository;
import app.repository.ContentRepository;
import app.repository.MobileCallback;
import app.repository.OptionalStringCallback;
import app.repository.PlanTargetRepository;
import app.screens.SurveyFragment;
import app.screens.SurveyItem;
import app.screens.SurveyViewModel;
import app.ui.actions.ItemClickListener;
import app.ui.binding.ScheduleBinding;
import appointments.AppointmentItem;
import appointments.AppointmentListViewModel;
import appointments.AppointmentSlotState;
import appointments.AppointmentsViewModel;
import appointments.DelayedTask2;
import appointments.PackagesFragment;
import appointments.PackagesViewModel;
import appointments.AppointmentViewHolder;
import appointments.ReservationFragment;
import appointments.ShareFragment;
import risk.ui.RiskAssessmentViewModel;

import androidx.core.content.ContextCompat;
import app.account.ChartViewModel;
import app.account.ListUtil;
import app.dialog.ActionDialog;
import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.MenuView;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.FinancialSituation;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.TopFund;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.ChangeMobileInfo;
import com.calralix.daran.core.model.response.SurveyQuestion;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.SegmentedView;

import java.util.ArrayList;
import java.util.List;

// Shared callback whose behaviour is chosen by caseId.
public final class SwitchObserver implements Observer, ToggleListener, IndexListener, NumPad.OnKeyClickListener, ActionDialog.NumberPadCallback {
    /**
     * Selects which branch of onChanged runs. Values with no case of their own, such as 6, 12, 13
     * or 22, fall to the default branch, which treats target as a ConfirmCodeViewModel.
     */
    public final int caseId;
    /**
     * Object the callback acts on. Its runtime type must match what the chosen case or interface
     * method casts it to.
     */
    public final Object target;

    public SwitchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * param is the emitted LiveData value, and its cast also depends on caseId, so each instance
     * should only observe LiveData whose value type matches its case.
     */
    @Override
    public final void onChanged(Object param) {
        List itemList;
        List itemList2;
        Appointment appointment;
        switch (this.caseId) {
            case 0:
                // Pushes the chapter list to the fragment first, then decides whether the selected
                // subject's content still needs fetching.
                ChaptersFragment chaptersFragment = (ChaptersFragment) this.target;
                chaptersFragment.setItems((List) param);
                ChaptersViewModel chaptersViewModel = chaptersFragment.viewModel;
                // Load the chapter's content once, unless the loaded content already matches it.
                if (!chaptersViewModel.isFirstLoad && (chaptersViewModel.getSelectedSubject() != null && (chaptersViewModel.content.getValue() == null || !chaptersViewModel.content.getValue().id.equals(chaptersViewModel.getSelectedSubject().contentId)))) {
                    // Setting the flag before the request starts makes later emissions of the
                    // chapter list skip this branch for as long as the flag stays true.
                    chaptersViewModel.isFirstLoad = true;
                    // The content result is observed forever by a DispatchObserver in mode 1 on
                    // the view model, so delivery does not depend on any lifecycle owner.
                    ContentRepository.getInstance(chaptersViewModel.getApplication()).getContent(chaptersViewModel.getSelectedSubject().contentId).observeForever(new DispatchObserver(chaptersViewModel, 1));
                }
                return;
            // Treats param as HTML text and loads it into the web view as UTF-8 with no base URL.
            case 1:
                ((ContentFragment) this.target).binding.webView.loadDataWithBaseURL(null, (String) param, "text/html", "UTF-8", null);
                return;
            // Forwards the boolean result unchanged to the share view model's result LiveData; a
            // null param passes through as null.
            case 2:
                ((ShareFragment) this.target).viewModel.result.setValue((Boolean) param);
                return;
            case 3:
                // Builds the flat list of appointment rows: an optional top header, a year header
                // whenever the year changes, then one row per appointment with countdown text and
                // a colour tied to the matching time slot.
                AppointmentsViewModel viewModel = (AppointmentsViewModel) this.target;
                List<Appointment> appointments = (List) param;
                // A null list publishes null items and leaves the previously stored appointments
                // untouched.
                if (appointments == null) {
                    viewModel.items.setValue(null);
                    return;
                }
                viewModel.appointments = appointments;
                ArrayList arr = new ArrayList();
                AppointmentItem appointmentItem = null;
                // Outside history mode the list starts with a header item whose type is 2 for an
                // empty list and 1 otherwise; history mode has no top header.
                if (!viewModel.showHistory) {
                    AppointmentItem listItem = new AppointmentItem();
                    listItem.header = true;
                    arr.add(listItem);
                    ((AppointmentItem) arr.get(0)).type = appointments.isEmpty() ? 2 : 1;
                }
                Resources res = viewModel.getApplication().getResources();
                for (Appointment response : appointments) {
                    AppointmentItem listItem2 = new AppointmentItem();
                    listItem2.appointment = response;
                    PersianDate pd = response.appointmentTime.getPersianStartDate();
                    listItem2.date = pd;
                    listItem2.dateLabel = pd.getWeekdayName() + "\n" + pd.day + "\n" + pd.getMonthName();
                    long ms = System.currentTimeMillis();
                    // Whole days and hours until the start, truncated toward zero. For a start 30
                    // hours away remainingDays is 1 and the days text is used; for 5 hours away
                    // remainingDays is 0 and remainingHours is 5. A past start or one under an
                    // hour away gives an empty label.
                    long remainingDays = (pd.timeMillis - ms) / 86400000;
                    long ms2 = System.currentTimeMillis();
                    long remainingHours = (pd.timeMillis - ms2) / 3600000;
                    if (remainingDays > 0) {
                        listItem2.remainingText = res.getString(R.string.remaining_days_x, Long.valueOf(remainingDays));
                    } else if (remainingHours > 0) {
                        listItem2.remainingText = res.getString(R.string.remaining_hours_x, Long.valueOf(remainingHours));
                    } else {
                        listItem2.remainingText = "";
                    }
                    listItem2.hours = response.appointmentTime.getHours("\n\u0627\u0644\u06cc\n");
                    listItem2.companyName = response.company.name;
                    listItem2.packageName = response.selectedPackage.packageItemName;
                    listItem2.amountText = res.getString(R.string.amount_x, AppUtils.formatCurrencyWithPersianSuffix(response.amount, true));
                    listItem2.addressText = res.getString(R.string.address_x, response.company.address);
                    // appointmentItem holds the latest year header. A new header goes in before
                    // the first row and again whenever the year differs from that header's year,
                    // so years 1401, 1401, 1402 give header, row, row, header, row. Rows are
                    // grouped cleanly only if the incoming list is already ordered by date.
                    if (appointmentItem == null || appointmentItem.date.year != listItem2.date.year) {
                        PersianDate headerDate = listItem2.date;
                        appointmentItem = new AppointmentItem();
                        appointmentItem.date = headerDate;
                        // The year header's label is just the year number as text.
                        appointmentItem.dateLabel = new StringBuilder().append(headerDate.year).toString();
                        appointmentItem.isHeader = true;
                        arr.add(appointmentItem);
                    }
                    arr.add(listItem2);
                    // History rows all use the neutral background and primary text colour, with no
                    // slot matching.
                    if (viewModel.showHistory) {
                        listItem2.colorRes = R.color.item_back;
                        listItem2.textColor = ContextCompat.getColor(viewModel.getApplication(), R.color.textPrimary);
                    } else {
                        // Finds the first time slot on the same day as the appointment. The loop
                        // keeps i and index in step, so found ends as that slot's position, or -1
                        // when no slot matches.
                        PersianDate appDate = response.appointmentTime.getPersianStartDate();
                        int found = -1;
                        PersianDate[] slots = viewModel.timeSlots;
                        int length = slots.length;
                        int i = 0;
                        int index = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            PersianDate slot = slots[i];
                            if (!slot.isSameDay(appDate)) {
                                i++;
                                index++;
                            } else {
                                found = index;
                                break;
                            }
                        }
                        // A match takes the colour at the same position in colorIds and marks that
                        // slot selected, so colorIds and selectedSlots must be at least as long as
                        // timeSlots.
                        if (found != -1) {
                            listItem2.colorRes = viewModel.colorIds[found];
                            viewModel.selectedSlots[found] = true;
                        } else {
                            listItem2.colorRes = R.color.item_back;
                        }
                        // White text goes on a slot colour and primary text on the default
                        // background.
                        listItem2.textColor = ContextCompat.getColor(viewModel.getApplication(), found == -1 ? R.color.textPrimary : R.color.white);
                    }
                }
                // The list is published once, after every row has been built.
                viewModel.items.setValue(arr);
                return;
            case 4:
                // Creates one tab per package only while the segmented view has no items, so
                // repeated emissions do not duplicate tabs.
                PackagesFragment packagesFragment = (PackagesFragment) this.target;
                List<PackageItem> districtItems = (List) param;
                if (packagesFragment.binding.segmentedView.getItemCount() == 0) {
                    for (PackageItem item : districtItems) {
                        SegmentedView segmentedView = packagesFragment.binding.segmentedView;
                        String itemName = item.packageItemName;
                        int resColor = item.colorRes;
                        int color = ContextCompat.getColor(segmentedView.getContext(), resColor);
                        segmentedView.itemColors.add(Integer.valueOf(color));
                        Context context = segmentedView.getContext();
                        // The tab's index is the container's child count before it is added, so
                        // tabs are numbered 0, 1, 2 in list order.
                        int index2 = segmentedView.itemContainer.getChildCount();
                        TextView tv = new TextView(context);
                        // Width 0 with weight 1 and MATCH_PARENT height make all tabs share the
                        // row equally.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
                        params.weight = 1.0f;
                        tv.setLayoutParams(params);
                        tv.setPadding(0, 0, 0, DimenUtil.dpToPx(4.0f));
                        // 17 is Gravity.CENTER and text size unit 2 is TypedValue.COMPLEX_UNIT_SP,
                        // so each label is centred at 14sp.
                        tv.setGravity(17);
                        tv.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                        tv.setTextSize(2, 14.0f);
                        tv.setText(itemName);
                        // The click listener captures this tab's index so that a click reports the
                        // right position.
                        tv.setOnClickListener(new ItemClickListener(segmentedView, index2, 1));
                        segmentedView.itemContainer.addView(tv);
                        // Posting puts DelayedTask2 on the view's message queue instead of running
                        // it while the tab is still being added.
                        tv.post(new DelayedTask2(segmentedView, tv, 3));
                        if (index2 == segmentedView.selectedIndex) {
                            segmentedView.updateIndicatorColor(index2, false);
                            tv.setTextColor(segmentedView.unselectedTextColor);
                        } else {
                            tv.setTextColor(segmentedView.selectedColor);
                        }
                    }
                }
                PackagesViewModel viewModel2 = packagesFragment.viewModel;
                // Calls selectPackage with the already stored index on every emission, including
                // those that skip tab creation.
                viewModel2.selectPackage(viewModel2.selectedIndex);
                return;
            case 5:
                // param is a row position. The row's status decides how much of it is refreshed,
                // and the status is reset to 0 afterwards so the next notification starts from a
                // clean state.
                final ReservationFragment reservationFragment = (ReservationFragment) this.target;
                Integer position = (Integer) param;
                AppointmentListViewModel viewModel3 = reservationFragment.viewModel;
                AppointmentSlotState item2 = null;
                if (viewModel3.items.getValue() != null) {
                    item2 = viewModel3.items.getValue().get(position.intValue());
                }
                // Status 0 rebinds the whole row through the adapter. Status 1 reloads the hour
                // list and progress text on the bound holder. Status 2 only updates the main
                // button's loading state.
                if (item2.status == 0) {
                    reservationFragment.adapter.notifyItemChanged(position);
                } else {
                    final AppointmentViewHolder portfolioFragment = (AppointmentViewHolder) reservationFragment.getViewHolder(position.intValue());
                    // A null holder means the row is not currently bound, so nothing is redrawn,
                    // though the status is still reset below.
                    if (portfolioFragment != null) {
                        if (item2.status == 1) {
                            portfolioFragment.clearHours();
                            portfolioFragment.loadHours();
                            ((ScheduleBinding) portfolioFragment.binding).progressLayout.showStatusWithText(item2.loadState, item2.loadMessage);
                        } else if (item2.status == 2) {
                            ((ScheduleBinding) portfolioFragment.binding).mainButton.setLoading(item2.booked);
                        }
                    }
                }
                item2.status = 0;
                return;
            // Stores the new credit, rebuilds its display text, then stamps the current time as
            // the moment the credit was received.
            case 7:
                ((ChartViewModel) this.target).credit = (Double) param;
                ((ChartViewModel) this.target).updateCreditText();
                ((ChartViewModel) this.target).creditTimestamp = System.currentTimeMillis();
                return;
            case 8:
                FundDetailViewModel viewModel4 = (FundDetailViewModel) this.target;
                Property property = (Property) param;
                // A null property sets progress to -1. A registered property goes on to load fund
                // info, while an unregistered one clears fundInfo and sets progress to 1 directly.
                if (property != null) {
                    viewModel4.property = property;
                    if (property.isRegistered) {
                        viewModel4.loadFundInfo();
                        return;
                    } else {
                        viewModel4.fundInfo.setValue(null);
                        viewModel4.progress.setValue(1);
                        return;
                    }
                }
                viewModel4.progress.setValue(-1);
                return;
            case 9:
                AccountsFragment accountsFragment = (AccountsFragment) this.target;
                Integer position2 = (Integer) param;
                // Notifies the adapter that one item was inserted at this position.
                accountsFragment.adapter.notifyItemRangeInserted(position2.intValue(), 1);
                return;
            case 10:
                // Builds one month-year menu label per plan date in planDates order, so menu index
                // i corresponds to planDates[i].
                AssetAllocationFragment fragment = (AssetAllocationFragment) this.target;
                List<FundAsset> assets = (List) param;
                MenuView menuView = fragment.binding.menuView;
                String[] items = new String[fragment.viewModel.planDates.length];
                int i2 = 0;
                while (true) {
                    PersianDate[] persianDateArr = fragment.viewModel.planDates;
                    if (i2 < persianDateArr.length) {
                        items[i2] = persianDateArr[i2].formatMonthYear();
                        i2++;
                    } else {
                        menuView.setItems(items);
                        // The selection is applied after setItems so that the index refers to the
                        // new labels.
                        fragment.binding.menuView.setSelectedItem(fragment.viewModel.selectedIndex);
                        return;
                    }
                }
            case 11:
                PlanDetailViewModel viewModel5 = (PlanDetailViewModel) this.target;
                Prediction prediction = (Prediction) param;
                // A null prediction only shows a dash and leaves the previously published
                // prediction in place.
                if (prediction == null) {
                    viewModel5.amountText.setValue("-");
                    return;
                }
                viewModel5.prediction.setValue(prediction);
                viewModel5.amountText.setValue(AppUtils.formatCurrencyWithPersianSuffix(prediction.getTargetAmount(), true));
                return;
            case 14:
                CashFlowViewModel cashFlowViewModel = (CashFlowViewModel) this.target;
                FinancialSituation situation = (FinancialSituation) param;
                if (situation != null) {
                    System.currentTimeMillis();
                }
                // Text fields are filled only for a non-null situation; the step is set in both
                // cases, 1 when data arrived and -1 when it is null.
                if (situation != null) {
                    cashFlowViewModel.headerText.setValue(AppUtils.formatCurrencyWithPersianSuffix(cashFlowViewModel.property.amount, true));
                    cashFlowViewModel.amountText.setValue(AppUtils.formatCurrencyWithPersianSuffix(situation.totalMonthlyDividend, true));
                    cashFlowViewModel.feeText.setValue(AppUtils.formatCurrencyWithPersianSuffix(situation.lastMonthlyDividend, true));
                    // The unit count is cast to long, dropping any fraction, before formatting
                    // with the unit label; 12.7 units show as 12.
                    cashFlowViewModel.balanceText.setValue(AppUtils.formatAmount((long) (double) situation.propertyUnitCount, cashFlowViewModel.getApplication().getString(R.string.unit)));
                    // Dates are parsed as UTC timestamps with a literal Z suffix. A parse failure
                    // falls back to a dash instead of aborting the rest of the update.
                    try {
                        PersianDate investmentStart = new PersianDate(situation.investmentStartDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        cashFlowViewModel.dateText.setValue(investmentStart.formatDate());
                    } catch (Exception e) {
                        cashFlowViewModel.dateText.setValue("-");
                    }
                    // If the current month cannot be parsed, a generic current-month label
                    // replaces the month-specific one.
                    try {
                        PersianDate currentMonth = new PersianDate(situation.currentMonthDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        cashFlowViewModel.statusText.setValue(cashFlowViewModel.getApplication().getString(R.string.month_interest_x, currentMonth.getMonthName()));
                    } catch (Exception e) {
                        cashFlowViewModel.statusText.setValue(cashFlowViewModel.getApplication().getString(R.string.current_month_interest));
                    }
                }
                cashFlowViewModel.step.setValue(situation != null ? 1 : -1);
                return;
            case 15:
                FundInfoViewModel viewModel6 = (FundInfoViewModel) this.target;
                FundNAVInfo value = (FundNAVInfo) param;
                // A null NAV info sets progress to -1 and skips the rank request.
                if (value == null) {
                    viewModel6.progress.setValue(-1);
                    return;
                }
                viewModel6.navReturn = value;
                viewModel6.returnLabel.setValue(AppUtils.formatCurrencyWithPersianSuffix(value.purchaseNavPrice, true));
                viewModel6.priceLabel.setValue(AppUtils.formatCurrencyWithPersianSuffix(viewModel6.navReturn.navSalePrice, true));
                viewModel6.shareLabel.setValue(AppUtils.formatCurrencyWithPersianSuffix(viewModel6.navReturn.statisticNavPrice, true));
                viewModel6.valueLabel.setValue(AppUtils.formatCurrencyWithPersianSuffix(viewModel6.navReturn.fundCapitalAmount, false));
                // Once the prices are shown, the fund's rank is requested and observed forever by
                // an EducationObserver in mode 11 on the same view model, so a second result
                // follows this one.
                PlanTargetRepository.getInstance(viewModel6.getApplication()).getFundRank(viewModel6.fundAsset.fundId).observeForever(new EducationObserver(viewModel6, 11));
                return;
            case 16:
                // Opens the completion screen on the back stack with fixed texts for a credit
                // payment, with GoToNavigation put as null.
                FundRankingInvoiceFragment fundRankingInvoiceFragment = (FundRankingInvoiceFragment) this.target;
                Boolean result = (Boolean) param;
                String title = fundRankingInvoiceFragment.getString(R.string.payment_with_credit_done_successfully);
                String subTitle = fundRankingInvoiceFragment.getString(R.string.your_account_will_be_updated);
                String actionTitle = fundRankingInvoiceFragment.getString(R.string.view_account);
                androidx.fragment.app.FragmentActivity invoiceActivity = fundRankingInvoiceFragment.getActivity();
                Fragment completeFragment = new TaskCompleteFragment();
                Bundle completeArgs = new Bundle();
                completeArgs.putString("Title", title);
                completeArgs.putString("Subtitle", subTitle);
                completeArgs.putString("ActionTitle", actionTitle);
                completeArgs.putString("GoToNavigation", null);
                completeFragment.setArguments(completeArgs);
                FragmentNavigator.addFragmentWithBackStack(invoiceActivity, completeFragment);
                return;
            case 17:
                // The user is stored first, so even a null user replaces the previous one.
                FreemiumReportViewModel reportViewModel = (FreemiumReportViewModel) this.target;
                UserInfo user = (UserInfo) param;
                reportViewModel.user = user;
                if (user != null) {
                    // An incomplete profile is published through userLoaded; only a completed
                    // profile starts a payment request.
                    if (!user.isCompleted()) {
                        reportViewModel.userLoaded.setValue(reportViewModel.user);
                    } else {
                        // Two different flags are used: isFullyDiscounted is handed to the result
                        // observer, while useDiscount is sent with the payment request.
                        boolean useDiscount = reportViewModel.isFullyDiscounted;
                        PlanTargetRepository planRepository = PlanTargetRepository.getInstance(reportViewModel.getApplication());
                        boolean discountRequested = reportViewModel.useDiscount;
                        MutableLiveData reportData = new MutableLiveData<>();
                        BaseService service;
                        // The service singleton is read while holding the
                        // AssetAllocationPaymentService class lock.
                        synchronized (AssetAllocationPaymentService.class) {
                            service = AssetAllocationPaymentService.INSTANCE;
                        }
                        ((AssetAllocationPaymentApi) service.service).createPayment(discountRequested).enqueue(new OptionalStringCallback(planRepository.application, reportData));
                        // The payment request runs asynchronously through enqueue, and its
                        // callback writes into reportData, which StringResultObserver watches
                        // forever.
                        reportData.observeForever(new StringResultObserver(reportViewModel, useDiscount));
                        return;
                    }
                }
                // A null user marks the user as not verified.
                reportViewModel.isVerified.setValue(Boolean.FALSE);
                return;
            case 18:
                FundsViewModel fundsViewModel = (FundsViewModel) this.target;
                // Converts the new and previous top-fund lists into rank rows; a null TopFund
                // publishes null.
                TopFund data = (TopFund) param;
                List<StepInfo> result2 = null;
                if (data != null) {
                    List<StepInfo> list = new ArrayList<>();
                    result2 = list;
                    for (TopFund.TopFundValue item3 : data.getNewTopFundList) {
                        // Null entries in the new list are skipped.
                        if (item3 != null) {
                            StepInfo stepInfo = new StepInfo();
                            for (TopFund.TopFundValue item4 : data.getPreviousTopFundList) {
                                if (item4.fundId.equals(item3.fundId)) {
                                    // count is the previous rank order minus the new one, positive
                                    // when a fund moved up: previous 5 and new 2 give 3. A fund
                                    // missing from the previous list keeps the StepInfo default
                                    // count.
                                    stepInfo.count = item4.fundRankOrder - item3.fundRankOrder;
                                    break;
                                }
                            }
                            // index is the rank order plus one, so order 0 shows as 1.
                            stepInfo.index = item3.fundRankOrder + 1;
                            stepInfo.label = item3.fundName;
                            result2.add(stepInfo);
                        }
                    }
                }
                fundsViewModel.funds.setValue(result2);
                return;
            case 19:
                ((FundOrderViewModel) this.target).statusEvent.setValue((Boolean) param);
                return;
            case 20:
                SejamOtpFragment otpFragment = (SejamOtpFragment) this.target;
                Boolean completed = (Boolean) param;
                // Progress is cleared on every result. Only an explicit true opens the
                // account-complete screen with the fund asset, while false or null just stop here.
                otpFragment.clearProgress();
                if (completed != null && completed.booleanValue()) {
                    androidx.fragment.app.FragmentActivity otpActivity = otpFragment.getActivity();
                    FundAsset fundAsset = otpFragment.sejamViewModel.fundAsset;
                    Fragment accountFragment = new AccountCompleteFragment();
                    Bundle accountArgs = new Bundle();
                    accountArgs.putSerializable("FundAsset", fundAsset);
                    accountFragment.setArguments(accountArgs);
                    FragmentNavigator.addFragmentWithBackStack(otpActivity, accountFragment);
                    return;
                }
                return;
            case 21:
                SejamStatusViewModel viewModel7 = (SejamStatusViewModel) this.target;
                Boolean status = (Boolean) param;
                // A null status sets progress to -1. True or false fills all labels with the
                // success or failure variants before progress becomes 1, so observers of progress
                // find the texts already set.
                if (status == null) {
                    viewModel7.progressValue.setValue(-1);
                    return;
                }
                viewModel7.visible.setValue(status);
                viewModel7.message.setValue(viewModel7.getApplication().getString(status.booleanValue() ? R.string.sejam_status_successful : R.string.sejam_status_un_successful));
                viewModel7.statusCode.setValue(ContextCompat.getColor(viewModel7.getApplication(), status.booleanValue() ? R.color.positive : R.color.negative));
                viewModel7.title.setValue(viewModel7.getApplication().getString(R.string.status_x, viewModel7.getApplication().getString(status.booleanValue() ? R.string.sejami : R.string.non_sejami)));
                viewModel7.url.setValue(viewModel7.getApplication().getString(R.string.national_code_x, viewModel7.userInfo.nationalCode));
                viewModel7.subtitle.setValue(viewModel7.getApplication().getString(status.booleanValue() ? R.string.sejam_status_registered_hint : R.string.sejam_status_not_registered_hint));
                viewModel7.progressValue.setValue(1);
                return;
            case 23:
                RiskAssessmentViewModel riskViewModel = (RiskAssessmentViewModel) this.target;
                List questions = (List) param;
                // A null question list keeps the previous riskQuestions but is still passed to
                // onQuestionsLoaded.
                if (questions != null) {
                    riskViewModel.riskQuestions = questions;
                }
                int planType = riskViewModel.plan.getPlanType();
                // Logs a different analytics event for plan types 1, 2 and 3; other plan types log
                // nothing.
                if (planType != 1) {
                    if (planType != 2) {
                        if (planType == 3) {
                            Analytics.logEvent("messq");
                        }
                    } else {
                        Analytics.logEvent("qbzeu");
                    }
                } else {
                    Analytics.logEvent("phzvl");
                }
                riskViewModel.onQuestionsLoaded(questions);
                return;
            case 24:
                FundTradeViewModel tradeViewModel = (FundTradeViewModel) this.target;
                FundNAVInfo navInfo = (FundNAVInfo) param;
                // On null, loading becomes -1. Otherwise the NAV info is stored and recalculated
                // before loading becomes 1, so the recalculated values exist when observers react.
                if (navInfo == null) {
                    tradeViewModel.loading.setValue(-1);
                    return;
                }
                tradeViewModel.navInfo = navInfo;
                tradeViewModel.recalculate();
                tradeViewModel.loading.setValue(1);
                return;
            case 25:
                ((TransactionsFragment) this.target).setItems((List) param);
                return;
            case 26:
                ((SurveyFragment) this.target).setItems((List) param);
                return;
            case 27:
                SurveyViewModel viewModel8 = (SurveyViewModel) this.target;
                // Questions are stored even when null. Null publishes null items, an empty list
                // publishes an empty list, and otherwise the list is a header, one row per
                // question and a submit row.
                viewModel8.questions = (List) param;
                List<SurveyItem> surveyItems = null;
                if (viewModel8.questions != null) {
                    List<SurveyItem> list2 = new ArrayList<>();
                    surveyItems = list2;
                    if (!viewModel8.questions.isEmpty()) {
                        // SurveyItem type 0 is used for the header and type 2 for the submit row.
                        list2.add(new SurveyItem(viewModel8.getApplication().getString(R.string.survey_header_hint), 0));
                        for (SurveyQuestion item5 : (List<SurveyQuestion>) viewModel8.questions) {
                            list2.add(new SurveyItem(item5));
                        }
                        // Index 1 is the first question row, right after the header, and it is
                        // marked not enabled.
                        if (list2.size() > 1) {
                            list2.get(1).enabled = false;
                        }
                        list2.add(new SurveyItem(viewModel8.getApplication().getString(R.string.submit_review), 2));
                    }
                }
                viewModel8.items.setValue(surveyItems);
                return;
            case 28:
                AppointmentViewModel viewModel9 = (AppointmentViewModel) this.target;
                String sequenceId = (String) param;
                // A null or empty sequence id stops submitting. Otherwise the id is stored before
                // submitPayment so that call can use it.
                if (sequenceId == null || sequenceId.isEmpty()) {
                    viewModel9.submitting.setValue(Boolean.FALSE);
                    return;
                }
                viewModel9.sequenceId = sequenceId;
                viewModel9.submitPayment();
                return;
            default:
                // Handles every remaining caseId as a confirm-code result. A null or empty message
                // ends loading and disables resend.
                ConfirmCodeViewModel viewModel10 = (ConfirmCodeViewModel) this.target;
                String message = (String) param;
                if (message == null || message.isEmpty()) {
                    viewModel10.isLoading.setValue(Boolean.FALSE);
                    viewModel10.disableResend();
                    return;
                }
                // A non-empty message is kept as errorMessage. Action types 0, 1 and 2 raise
                // finishEvent and stop loading, type 3 starts a mobile number change, and any
                // other type only stops loading.
                viewModel10.errorMessage = message;
                int i3 = viewModel10.actionType;
                if (i3 == 0) {
                    viewModel10.finishEvent.setValue(Boolean.TRUE);
                    viewModel10.isLoading.setValue(Boolean.FALSE);
                    return;
                } else if (i3 == 1) {
                    viewModel10.finishEvent.setValue(Boolean.TRUE);
                    viewModel10.isLoading.setValue(Boolean.FALSE);
                    return;
                } else if (i3 == 2) {
                    viewModel10.finishEvent.setValue(Boolean.TRUE);
                    viewModel10.isLoading.setValue(Boolean.FALSE);
                    return;
                } else if (i3 != 3) {
                    viewModel10.isLoading.setValue(Boolean.FALSE);
                    return;
                } else {
                    // The change request carries the signed-in mobile number, the new number from
                    // the view model, and the received message as the confirm key.
                    ChangeMobileInfo info = new ChangeMobileInfo();
                    info.oldMobileNumber = Auth.getInstance().mobileNumber;
                    info.newMobileNumber = viewModel10.mobileNumber;
                    info.confirmKey = message;
                    AuthRepository authRepository = AuthRepository.getInstance(viewModel10.getApplication());
                    MutableLiveData editResult = new MutableLiveData<>();
                    ((AuthApi) AuthService.getInstance().service).editMobileNumber(info).enqueue(new MobileCallback(authRepository.app, editResult));
                    // The edit runs asynchronously, and a FundSelectionListener in mode 1, holding
                    // the request info, observes its result forever.
                    editResult.observeForever(new FundSelectionListener(viewModel10, info, 1));
                    return;
                }
        }
    }

    /**
     * Stores position as the selected hour on the holder's AppointmentSlotState item, then has the
     * holder redraw its selection from that value.
     */
    @Override
    public final void onItemToggled(int position, boolean checked) {
        AppointmentViewHolder portfolioFragment = (AppointmentViewHolder) this.target;
        int i = AppointmentViewHolder.DEFAULT_VALUE;
        ((AppointmentSlotState) portfolioFragment.item).hourIndex = position;
        portfolioFragment.updateSelection();
    }

    /**
     * Opens the fund info screen on the back stack with the current fund asset and user fund info
     * from the view model, then logs two analytics events.
     */
    @Override
    public final void onIndexChanged(int index) {
        AssetFragment assetFragment = (AssetFragment) this.target;
        int i = AssetFragment.DEFAULT_ARG;
        androidx.fragment.app.FragmentActivity activity = assetFragment.getActivity();
        FundAssetViewModel viewModel = assetFragment.viewModel;
        FundAsset fundAsset = viewModel.fundAsset;
        UserFundInfo userFundInfo = viewModel.userFundInfo;
        Fragment infoFragment = new FundInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FundAsset", fundAsset);
        bundle.putSerializable("UserFundInfo", userFundInfo);
        infoFragment.setArguments(bundle);
        FragmentNavigator.addFragmentWithBackStack(activity, infoFragment);
        Analytics.logEvent("iimig");
        Analytics.logEvent("jdyrw");
    }

    /**
     * Edits the entered OTP digits from number-pad keys and turns loading on once the code is
     * full; enteredDigits must already hold a list.
     */
    @Override
    public final void onKeyClick(int key) {
        OtpViewModel viewModel = ((BaseOtpFragment) this.target).viewModel;
        int length = viewModel.enteredDigits.getValue().size();
        // Key -1 acts as backspace and removes the last digit when there is one. Any other key
        // appends its digit only while fewer than otpLength digits are entered.
        if (key == -1) {
            if (length > 0) {
                viewModel.enteredDigits.getValue().remove(length - 1);
                // Setting the same list instance again makes the LiveData notify observers of the
                // in-place change.
                viewModel.enteredDigits.setValue(viewModel.enteredDigits.getValue());
            }
        } else if (length < viewModel.otpLength) {
            viewModel.enteredDigits.getValue().add(String.valueOf(key));
            viewModel.enteredDigits.setValue(viewModel.enteredDigits.getValue());
        }
        int newLength = viewModel.enteredDigits.getValue().size();
        // Loading is true exactly when the count equals otpLength: with length 5 the fifth digit
        // sets it true, and a backspace sets it false again.
        viewModel.isLoading.setValue(newLength == viewModel.otpLength);
    }

    /**
     * Action 1 opens a sliding list screen built from the user info; any other action only logs
     * two analytics events.
     */
    @Override
    public final void onAction(int action) {
        SavingAccountFragment fragment = (SavingAccountFragment) this.target;
        int i = SavingAccountFragment.initialValue;
        if (action == 1) {
            FragmentNavigator.showSlidingFragment(fragment.getActivity(), ListUtil.newInstance(fragment.viewModel.userInfo));
            return;
        }
        Analytics.logEvent("twxcf");
        Analytics.logEvent("hnwtd");
    }
}
