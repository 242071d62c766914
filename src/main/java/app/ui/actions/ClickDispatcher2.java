/*
 * Routes clicks for many unrelated screens and widgets through one listener type. Each instance
 * holds a target object and an action number, and onClick switches on that number, casts the
 * target to the type that branch expects and runs that screen's click behaviour. Branches push a
 * fragment onto the back stack, validate view-model input and then start a request whose LiveData
 * result is observed forever, build and show a drop-down popup, or forward a key tap to an
 * on-screen keyboard. Several branches read a busy flag first and raise it before the request, so
 * repeated taps are ignored while it is true.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.b2c.widget.DropDownView;
import com.calralix.daran.b2c.widget.MenuView;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.AuthInfo;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;
import com.calralix.daran.core.widget.ExpandableDescriptionView;
import com.calralix.daran.core.widget.KeyBoardView;

import app.account.SettingsFragment;
import app.account.AccountViewModel;
import app.account.ListUtil;

import app.api.AuthApi;
import app.api.AuthService;

import info.AppointmentDetailFragmentHost;

import app.auth.ConfirmCodeFragment;
import app.auth.GetCodeFragment;
import app.auth.GetCodeViewModel;
import app.auth.LoginFragment;
import app.auth.LoginViewModel;
import app.auth.ReservationListFragment;
import app.auth.BiometricActivationFragment;

import app.chapter.ActionObserver;
import app.chapter.EducationObserver;
import app.chapter.TaskCallback;

import app.common2.DimenUtil;
import app.common2.FragmentNavigator;
import app.common2.WizardListener;

import app.fund.DepositFragment;
import app.fund.ReportsFragment;

import app.plan.AccountCompleteFragment;
import app.plan.AssetFragment;
import app.plan.BaseOtpFragment;
import app.plan.CashFlowFragment;
import app.plan.FundInfoFragment;
import app.plan.FundRankingInvoiceFragment;
import app.plan.InfoBottomSheet;
import app.plan.OtpViewModel;
import app.plan.SejamStatusFragment;
import app.plan.SejamStatusViewModel;

import app.repository.AppointmentViewModel;
import app.repository.AuthCallback;
import app.repository.AuthRepository;
import app.repository.FundApi;
import app.repository.BooleanCallback;

import app.screens.ResultDispatcher;
import app.screens.SupportFragment;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.ui.keys.KeyListener;
import app.ui.popup.PopupDismissListener;
import app.ui.popup.PopupListeners;

import analytics.Analytics;
import util.StringUtils;

import appointments.AppointmentsFragment;
import appointments.ShareFragment;

/**
 * One listener type is shared by many views; the behaviour is fixed at construction by the action
 * number, so no subclass per screen is needed.
 */
public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch in onClick; numbers 0 to 21 have their own cases and every other
     * value falls to the keyboard branch.
     */
    public final int action;
    /**
     * The screen, view or widget the chosen branch acts on; each branch casts it to one exact
     * type, so pairing an action with a target of another type fails with ClassCastException on
     * the first click.
     */
    public final Object target;

    /**
     * The clicked view v is read only by the keyboard branch, which takes the key from its tag;
     * every other branch works from target alone.
     */
    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0: {
                // Secondary onboarding button: pushes a fresh login screen onto the back stack of
                // the fragment's activity.
                OnboardingFragment val = (OnboardingFragment) this.target;
                FragmentNavigator.addFragmentWithBackStack(val.getActivity(), new LoginFragment());
                break;
            }
            case 1: {
                ShareFragment val = (ShareFragment) this.target;
                AppointmentViewModel model = val.viewModel.repository;
                boolean valid;
                // A null submitting value counts as idle, so a tap before the flag was ever set
                // still goes through; while it is true the tap is dropped without a message.
                if (model.submitting.getValue() == null || !model.submitting.getValue().booleanValue()) {
                    // Written as a negated comparison, so any positive amount passes; an amount of
                    // 0.0 or below stops here with the enter_your_amount toast.
                    if (!(model.appointment.amount <= 0.0)) {
                        valid = true;
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT, as in every toast in this class.
                        Toast.makeText(model.app, R.string.enter_your_amount, 0).show();
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                if (valid) {
                    UserInfo userInfo = model.user;
                    // Checks run in order: missing profile, incomplete profile, then whether the
                    // appointment already has a sequence id; exactly one of the four paths runs
                    // per tap.
                    if (userInfo == null) {
                        // the profile is not loaded yet, fetch it first
                        model.submitting.setValue(Boolean.TRUE);
                        // The submitting flag is raised just before this fetch, so taps during it
                        // are rejected by the guard above while the flag stays true.
                        AuthRepository.getInstance(model.app).fetchUserInfo().observeForever(new EducationObserver(model, 26));
                    } else if (!userInfo.isCompleted()) {
                        // An incomplete profile sends the flow back to step 0 instead of
                        // submitting anything.
                        model.stepLiveData.setValue(0);
                    } else if (model.sequenceId == null) {
                        // The appointment is added first; an added one goes straight to payment.
                        model.submitAppointment();
                    } else {
                        model.submitPayment();
                    }
                }
                break;
            }
            case 2: {
                AppointmentsFragment val = (AppointmentsFragment) this.target;
                FragmentActivity parentActivity = val.getActivity();
                // Opens a second instance of the same appointments screen with ShowHistory set to
                // true; the current instance stays under it on the back stack.
                AppointmentsFragment f = new AppointmentsFragment();
                Bundle args = new Bundle();
                args.putBoolean("ShowHistory", true);
                f.setArguments(args);
                FragmentNavigator.addFragmentWithBackStack(parentActivity, f);
                break;
            }
            case 3: {
                ListUtil val = (ListUtil) this.target;
                AccountViewModel model = val.viewModel;
                // The whole tap is ignored while a previous save is loading; a null loading value
                // counts as not loading.
                if (model.loading.getValue() == null || !model.loading.getValue().booleanValue()) {
                    boolean valid;
                    // Without a loaded userInfo the tap does nothing, not even a toast, since
                    // there is no object to clone for the request.
                    if (model.userInfo != null) {
                        // First name, last name and national code are required; email is optional
                        // and only checked when non-empty.
                        if (!StringUtils.isEmpty(model.firstName.getValue()) && !StringUtils.isEmpty(model.lastName.getValue())
                                && !StringUtils.isEmpty(model.nationalCode.getValue())) {
                            String nationalCode = model.nationalCode.getValue();
                            boolean codeValid;
                            // ten digits, not all the same, with a mod 11 check digit at the end
                            if (nationalCode != null && nationalCode.length() == 10 && nationalCode.matches("^[0-9]+$")
                                    && !nationalCode.matches("^(.)\\1*$")) {
                                // Worked example for 1234567891: weights 10 down to 2 over the
                                // first nine digits give 10+18+24+28+30+30+28+24+18 = 210, and 210
                                // % 11 = 1, which is below 2, so the last digit must equal 1 and
                                // the code passes.
                                int checkDigit = Integer.parseInt(String.valueOf(nationalCode.charAt(9)));
                                int sum = 0;
                                for (int i = 0; i < 9; i++) {
                                    sum += (10 - i) * Byte.parseByte(String.valueOf(nationalCode.charAt(i)));
                                }
                                int remainder = sum % 11;
                                // A remainder of 0 or 1 must equal the check digit itself; from 2
                                // to 10 the check digit must be 11 minus it, so a remainder of 4
                                // needs a check digit of 7.
                                codeValid = remainder < 2 && checkDigit == remainder
                                        || remainder >= 2 && checkDigit == 11 - remainder;
                            } else {
                                codeValid = false;
                            }
                            if (codeValid) {
                                if (!StringUtils.isEmpty(model.email.getValue())) {
                                    String email = model.email.getValue();
                                    if (!(!TextUtils.isEmpty(email)
                                            && email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"))) {
                                        Toast.makeText(model.getApplication(), R.string.email_is_not_valid, 0).show();
                                        valid = false;
                                    } else {
                                        valid = true;
                                    }
                                } else {
                                    valid = true;
                                }
                            } else {
                                // A code that fails the length, digit, repeated-digit or
                                // check-digit test stops the save with this toast.
                                Toast.makeText(model.getApplication(), R.string.national_code_is_not_valid, 0).show();
                                valid = false;
                            }
                        } else {
                            Toast.makeText(model.getApplication(), R.string.complete_your_info, 0).show();
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                    if (valid) {
                        // The busy flag is raised before the request, so the guard at the top
                        // rejects repeated taps while it is true.
                        model.loading.setValue(Boolean.TRUE);
                        // The edited values are written onto the object returned by getClone, not
                        // onto model.userInfo, and that same object goes to both the request and
                        // the observer.
                        UserInfo clone = model.userInfo.getClone();
                        clone.firstName = model.firstName.getValue();
                        clone.lastName = model.lastName.getValue();
                        clone.nationalCode = model.nationalCode.getValue();
                        clone.email = model.email.getValue();
                        AuthRepository repository = AuthRepository.getInstance(model.getApplication());
                        // A new LiveData per tap is handed to the request callback and carries
                        // this request's outcome to the observer below.
                        MutableLiveData<Boolean> result = new MutableLiveData<>();
                        ((AuthApi) AuthService.getInstance().service).editUserInformation(clone).enqueue(new BooleanCallback(repository.app, result));
                        // observeForever is not bound to any lifecycle owner, so the TaskCallback
                        // receives the result even if the screen is no longer visible.
                        result.observeForever(new TaskCallback(model, clone, 1));
                    }
                }
                break;
            }
            case 4: {
                SettingsFragment val = (SettingsFragment) this.target;
                // Settings entry that pushes AppointmentDetailFragmentHost onto the back stack.
                FragmentNavigator.addFragmentWithBackStack(val.getActivity(), new AppointmentDetailFragmentHost());
                break;
            }
            case 5: {
                AccountCompleteFragment val = (AccountCompleteFragment) this.target;
                {
                    FragmentActivity parentActivity = val.getActivity();
                    // fundAsset is put into the arguments as read, even when null, with
                    // TransactionType 0 alongside it.
                    FundAsset fundAsset = val.viewModel.fundAsset;
                    DepositFragment f = new DepositFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("FundAsset", fundAsset);
                    args.putInt("TransactionType", 0);
                    f.setArguments(args);
                    FragmentNavigator.addFragmentWithBackStack(parentActivity, f);
                }
                // The two analytics events fire only when the fund asset exists, while the deposit
                // screen above opens in both cases.
                if (val.viewModel.fundAsset != null) {
                    Analytics.logEvent("rmevu");
                    Analytics.logEvent("mvnia");
                }
                break;
            }
            case 6: {
                AssetFragment val = (AssetFragment) this.target;
                // Same deposit screen as case 5 but built through newInstance from the asset, the
                // user's fund info and 0.
                FragmentNavigator.addFragmentWithBackStack(val.getActivity(), DepositFragment.newInstance(val.viewModel.fundAsset, val.viewModel.userFundInfo, 0));
                break;
            }
            case 7: {
                BaseOtpFragment val = (BaseOtpFragment) this.target;
                OtpViewModel model = val.viewModel;
                // Enters the sending state only when not already sending and no resend timer
                // exists; the current timer text is saved into pendingTitle first, because the
                // next line overwrites it with the sending label.
                if ((model.isSendingOtp.getValue() == null || !model.isSendingOtp.getValue().booleanValue()) && model.resendTimer == null) {
                    model.pendingTitle = model.timerText.getValue();
                    model.timerText.setValue(model.getApplication().getString(R.string.sending_code));
                    model.isSendingOtp.setValue(Boolean.TRUE);
                }
                // onInquire runs on every tap, also when the guard above skipped the state change.
                val.onInquire();
                break;
            }
            case 8: {
                CashFlowFragment val = (CashFlowFragment) this.target;
                // Opens the reports screen, then logs two analytics events.
                FragmentNavigator.addFragmentWithBackStack(val.getActivity(), new ReportsFragment());
                Analytics.logEvent("fcrrw");
                Analytics.logEvent("bkflh");
                break;
            }
            case 9: {
                FundInfoFragment val = (FundInfoFragment) this.target;
                // Without an attached activity there is no fragment manager to show the sheet on,
                // so the tap is skipped.
                if (val.getActivity() != null) {
                    // The sheet is built from the fund name and the single_fund_description string
                    // and shown under the tag InfoFragment.
                    InfoBottomSheet.newInstance(val.viewModel.fundAsset.fundName, val.getString(R.string.single_fund_description)).show(val.getActivity().getSupportFragmentManager(), "InfoFragment");
                }
                break;
            }
            case 10: {
                FundRankingInvoiceFragment val = (FundRankingInvoiceFragment) this.target;
                val.viewModel.loadReport();
                break;
            }
            case 11: {
                SejamStatusFragment val = (SejamStatusFragment) this.target;
                SejamStatusViewModel model = val.viewModel;
                // Loading is set without being checked first, so each tap starts another inquiry.
                model.loading.setValue(Boolean.TRUE);
                // The inquiry carries the fund id and the user's national code; model.userInfo
                // must be non-null here, or this line throws NullPointerException.
                SEJAMInquiryInfo info = new SEJAMInquiryInfo(model.fund.fundId, model.userInfo.nationalCode);
                // The returned LiveData is observed forever by an ActionObserver for this model.
                FundApi.getInstance(model.getApplication()).sejamInquiry(info).observeForever(new ActionObserver(model, 16));
                Analytics.logEvent("kpbzo");
                Analytics.logEvent("xdhrl");
                break;
            }
            case 12: {
                RiskAssessmentFragment val = (RiskAssessmentFragment) this.target;
                val.viewModel.loadNextStep();
                break;
            }
            case 13: {
                SupportFragment val = (SupportFragment) this.target;
                {
                    // Builds a VIEW intent for a chat link with the support phone number appended,
                    // limited by setPackage to a single app package.
                    Context context = val.getContext();
                    String contact = val.viewModel.phoneNumber.getValue();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    String url = "https://api.whatsapp.com/send?phone=" + contact;
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));
                    // If that package is not installed, startActivity throws
                    // ActivityNotFoundException, and the catch turns it into the
                    // whats_app_not_found toast instead of a crash.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, R.string.whats_app_not_found, 0).show();
                    }
                }
                // Logged after the try, so both events fire whether or not the chat opened.
                Analytics.logEvent("gihlf");
                Analytics.logEvent("vmwdr");
                break;
            }
            case 14: {
                DropDownView val = (DropDownView) this.target;
                Context context = val.getContext();
                // The popup content is a container as wide as the drop-down view, with height -2
                // (WRAP_CONTENT), holding a vertical white menu with 16 dp side and bottom margins
                // and 4 dp elevation.
                FrameLayout container = new FrameLayout(context);
                container.setLayoutParams(new ViewGroup.LayoutParams(val.getWidth(), -2));
                LinearLayout menu = new LinearLayout(context);
                menu.setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DimenUtil.dp(16), 0, DimenUtil.dp(16), DimenUtil.dp(16));
                menu.setLayoutParams(layoutParams);
                menu.setBackgroundResource(R.color.white);
                menu.setElevation(DimenUtil.dp(4));
                container.addView(menu);
                int index = 0;
                // One row per entry of items; its index is stored as the tag so the row's
                // ClickListener can tell which entry was picked.
                for (String item : val.items) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setPaddingRelative(DimenUtil.dp(16), DimenUtil.dp(8), DimenUtil.dp(16), DimenUtil.dp(10));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
                    textView.setBackgroundResource(R.drawable.item_simple_white_ripple_back);
                    textView.setText(item);
                    textView.setTag(index);
                    // Only the row at selectedIndex gets the check icon at its end side; a
                    // selectedIndex that matches no position leaves every row unchecked.
                    if (index == val.selectedIndex) {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_check, 0);
                    }
                    textView.setOnClickListener(new ClickListener(val, 17));
                    menu.addView(textView);
                    index++;
                }
                // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT), and focusable true, so the
                // popup receives key events such as back.
                val.popupWindow = new PopupWindow(container, -1, -2, true);
                val.popupWindow.setAnimationStyle(R.style.DropDownPopupMenu);
                // The x offset is dp(100) minus half the title width; if dp(100) returns 300 and
                // the title is 120 pixels wide, the popup is shifted by 240 pixels.
                val.popupWindow.showAsDropDown(
                    val.titleView,
                    DimenUtil.dp(100) - val.titleView.getWidth() / 2,
                    0);
                // Taps on the container outside the rows go to the shared POPUP_CLICK listener.
                val.popupWindow.getContentView().setOnClickListener(PopupListeners.POPUP_CLICK);
                // The changed background and the arrow rotated to 180 degrees mark the open state;
                // closing is handled by PopupDismissListener with mode 0.
                val.setBackgroundResource(R.color.colorBackground2);
                val.arrowView.animate().rotation(180).start();
                val.popupWindow.setOnDismissListener(new PopupDismissListener(val, 0));
                break;
            }
            case 15: {
                MenuView val = (MenuView) this.target;
                Context context = val.getContext();
                FrameLayout container = new FrameLayout(context);
                // Same popup construction as case 14 for MenuView; it differs in the fields it
                // reads (selectedItemIndex, titleTextView, arrowImageView), the row listener id 18
                // and the MENU_POPUP_CLICK listener.
                container.setLayoutParams(new ViewGroup.LayoutParams(val.getWidth(), -2));
                LinearLayout menu = new LinearLayout(context);
                menu.setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DimenUtil.dp(16), 0, DimenUtil.dp(16), DimenUtil.dp(16));
                menu.setLayoutParams(layoutParams);
                menu.setBackgroundResource(R.color.white);
                menu.setElevation(DimenUtil.dp(4));
                container.addView(menu);
                int index = 0;
                for (String item : val.items) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setPaddingRelative(DimenUtil.dp(16), DimenUtil.dp(8), DimenUtil.dp(16), DimenUtil.dp(10));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
                    textView.setBackgroundResource(R.drawable.item_simple_white_ripple_back);
                    textView.setText(item);
                    textView.setTag(index);
                    if (index == val.selectedItemIndex) {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_check, 0);
                    }
                    textView.setOnClickListener(new ClickListener(val, 18));
                    menu.addView(textView);
                    index++;
                }
                val.popupWindow = new PopupWindow(container, -1, -2, true);
                val.popupWindow.setAnimationStyle(R.style.DropDownPopupMenu);
                val.popupWindow.showAsDropDown(
                    val.titleTextView,
                    DimenUtil.dp(100) - val.titleTextView.getWidth() / 2,
                    0);
                val.popupWindow.getContentView().setOnClickListener(PopupListeners.MENU_POPUP_CLICK);
                // Unlike case 14, this branch leaves the view's own background unchanged and only
                // rotates the arrow.
                val.arrowImageView.animate().rotation(180).start();
                // Closing is handled by PopupDismissListener with mode 1.
                val.popupWindow.setOnDismissListener(new PopupDismissListener(val, 1));
                break;
            }
            case 16: {
                BiometricActivationFragment val = (BiometricActivationFragment) this.target;
                val.openNextScreen();
                break;
            }
            case 17: {
                ReservationListFragment val = (ReservationListFragment) this.target;
                // Retry is forwarded only when the host activity implements WizardListener;
                // otherwise the tap does nothing.
                if (val.getActivity() instanceof WizardListener) {
                    ((WizardListener) val.getActivity()).onRetry();
                }
                break;
            }
            case 18: {
                ConfirmCodeFragment val = (ConfirmCodeFragment) this.target;
                val.viewModel.submitCode();
                break;
            }
            case 19: {
                GetCodeFragment val = (GetCodeFragment) this.target;
                GetCodeViewModel model = val.viewModel;
                // Ignored while a verification request is loading; null counts as not loading.
                if (model.isLoading.getValue() == null || !model.isLoading.getValue().booleanValue()) {
                    boolean valid = true;
                    // The phone number must be non-empty and at least 11 characters; a
                    // 10-character number sets errorText to a single space rather than null, and a
                    // valid number resets it to null.
                    if (!StringUtils.isEmpty(model.phoneNumber) && model.phoneNumber.length() >= 11) {
                        model.errorText.setValue(null);
                    } else {
                        model.errorText.setValue(" ");
                        valid = false;
                    }
                    if (valid) {
                        // Raised before the request, so repeated taps hit the guard above.
                        model.isLoading.setValue(Boolean.TRUE);
                        // The repository's LiveData for this action type and number is observed
                        // forever by a ResultDispatcher for this model.
                        AuthRepository.getInstance(model.getApplication()).requestVerification(model.actionType, model.phoneNumber).observeForever(new ResultDispatcher(model, 8));
                    }
                }
                break;
            }
            case 20: {
                LoginFragment val = (LoginFragment) this.target;
                LoginViewModel model = val.viewModel;
                if (model.isLoading.getValue() == null || !model.isLoading.getValue().booleanValue()) {
                    boolean valid = true;
                    // The mobile number is checked first; the password check and the message field
                    // are touched only when the number passes, so a short number leaves message as
                    // it was.
                    if (!StringUtils.isEmpty(model.mobileNumber) && model.mobileNumber.length() >= 11) {
                        model.errorText.setValue(null);
                        if (!StringUtils.isEmpty(model.password)) {
                            model.message.setValue(null);
                        } else {
                            // An empty password sets message to a single space and blocks the
                            // request, while errorText has already been cleared for the valid
                            // number.
                            model.message.setValue(" ");
                            valid = false;
                        }
                    } else {
                        model.errorText.setValue(" ");
                        valid = false;
                    }
                    if (valid) {
                        model.isLoading.setValue(Boolean.TRUE);
                        // The login request is built from the application context plus the entered
                        // number and password.
                        AuthInfo info = new AuthInfo(model.getApplication());
                        info.mobileNumber = model.mobileNumber;
                        info.password = model.password;
                        AuthRepository repository = AuthRepository.getInstance(model.getApplication());
                        // A new LiveData per attempt is handed to the AuthCallback together with
                        // the repository and the request info.
                        MutableLiveData<Auth> result = new MutableLiveData<>();
                        ((AuthApi) AuthService.getInstance().service).login(info).enqueue(new AuthCallback(repository, repository.app, info, result));
                        // A KeyListener with mode 3 observes the login result forever.
                        result.observeForever(new KeyListener(model, 3));
                    }
                }
                break;
            }
            case 21: {
                ExpandableDescriptionView val = (ExpandableDescriptionView) this.target;
                val.toggle();
                break;
            }
            default: {
                // Every action outside 0 to 21 is treated as a keyboard key; the clicked view's
                // tag must be a non-null String, since a switch on a null String throws
                // NullPointerException.
                KeyBoardView val = (KeyBoardView) this.target;
                String k = (String) v.getTag();
                switch (k) {
                    case "shift": {
                        // Shift flips the state, updates the shift key's selected look and then
                        // rewrites every text key.
                        val.shifted = !val.shifted;
                        val.shiftView.setSelected(val.shifted);
                        for (int r = 0; r < val.keyViews.length; r++) {
                            for (int c = 0; c < val.keyViews[r].length; c++) {
                                android.view.View key = val.keyViews[r][c];
                                if (key instanceof TextView) {
                                    // keyText is read after shifted has changed, so it returns the
                                    // new form; setting the tag to the same text keeps each tag
                                    // equal to the shown key, which the default case below sends.
                                    String txt = val.keyText(r, c);
                                    TextView tv = (TextView) key;
                                    tv.setText(txt);
                                    tv.setTag(txt);
                                }
                            }
                        }
                        break;
                    }
                    case "symbols": {
                        val.toggleSymbols();
                        break;
                    }
                    case "done": {
                        val.onDone();
                        break;
                    }
                    case "space": {
                        // Space sends a single space character; with no listener the tap is
                        // dropped.
                        if (val.listener != null) {
                            ((KeyListener) val.listener).onKey(" ");
                        }
                        break;
                    }
                    default: {
                        // Any other tag is sent as the typed text itself.
                        if (val.listener != null) {
                            ((KeyListener) val.listener).onKey(k);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Takes the target first and the action second, the reverse of the field order.
     */
    public ClickDispatcher2(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
