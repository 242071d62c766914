/*
 * Routes view clicks to per-screen handlers through a single listener class. Each instance pairs a
 * target object with an integer action code. onClick switches on the code, casts the target to
 * that code's screen type and calls the matching static handler. Most handlers push a fragment
 * with FragmentNavigator, advance a parent UserPlanFlowFragment to a numbered step, start a
 * view-model load or launch an outside activity through an intent. The registration and deposit
 * handlers carry the most logic: field checks before a network call, and a unit check that chooses
 * between a confirmation dialog and a direct submit.
 */
package app.ui.actions;

import analytics.Analytics;
import util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.api.AuthApi;
import app.api.AuthService;
import app.auth.BiometricActivationFragment;
import app.auth.ReservationListFragment;
import app.auth.ConfirmCodeFragment;
import app.auth.GetCodeFragment;
import app.auth.LoginFragment;
import app.chapter.EducationObserver;
import app.common2.BiometricUtils;
import app.common2.FragmentNavigator;
import app.common2.WizardListener;
import app.fund.DepositFragment;
import app.fund.RevocationDialogListener;
import app.plan.AccountCompleteFragment;
import app.plan.AccountDetailsFragment;
import app.plan.AccountsFragment;
import app.plan.AssetFragment;
import app.plan.AssetPredictionFragment;
import app.plan.AssetPredictionInfoFragment;
import app.plan.CashFlowFragment;
import app.plan.FundRankingInvoiceFragment;
import app.plan.SavingAccountFragment;
import app.plan.SavingAccountViewModel;
import app.plan.SejamStatusFragment;
import app.plan.UserPlanFlowFragment;
import app.repository.AuthCallback;
import app.repository.AuthRepository;
import app.screens.FeedbackFragment;
import app.screens.InvitationFragment;
import app.screens.SendFeedbackFragment;
import app.screens.SupportFragment;
import appointments.AppointmentsFragment;
import appointments.ShareFragment;
import appointments.StartAdvisoryFragment;
import risk.ui.RiskValueFragment;
import app.dialog.ActionDialog;
import app.ui.account.CredentialsViewModel;
import app.ui.account.SetPasswordFragment;
import app.ui.account.SetReferralFragment;
import info.AboutFragment;
import info.AppointmentDetailFragmentHost;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.request.AuthInfo;
import com.calralix.daran.core.widget.IndicatorBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.account.ListUtil;
import app.account.ProfileFragment;
import app.account.SettingsFragment;

/**
 * Both fields are final and set only in the constructor, and the handlers are static, so no state
 * carries from one click to the next.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the handler in onClick. Codes 0 through 28 each have their own case, and any other
     * value falls to the IndicatorBar handler.
     */
    public final int action;
    /**
     * Must be an instance of the type that the action's case casts to; otherwise onClick throws
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The default label comes first, but Java still matches the explicit cases first. For
        // example, action 5 calls onMenuClick, while action 29 or -1 casts the target to
        // IndicatorBar.
        switch (this.action) {
            default:
                onIndicatorClick((IndicatorBar) this.target, v);
                break;
            case 28:
                onRegisterStepClick((SetReferralFragment) this.target, v);
                break;
            case 27:
                onRegisterClick((SetPasswordFragment) this.target, v);
                break;
            case 26:
                onLoginToggleClick((LoginFragment) this.target, v);
                break;
            case 25:
                onGetCodeClick((GetCodeFragment) this.target, v);
                break;
            case 24:
                onConfirmCodeClick((ConfirmCodeFragment) this.target, v);
                break;
            case 23:
                onReservationListClick((ReservationListFragment) this.target, v);
                break;
            case 22:
                onBiometricSetupClick((BiometricActivationFragment) this.target, v);
                break;
            case 21:
                onSupportClick((SupportFragment) this.target, v);
                break;
            case 20:
                onSendFeedbackClick((SendFeedbackFragment) this.target, v);
                break;
            case 19:
                onInvitationClick((InvitationFragment) this.target, v);
                break;
            case 18:
                onFundTradeClick((DepositFragment) this.target, v);
                break;
            case 17:
                onRiskValueClick((RiskValueFragment) this.target, v);
                break;
            case 16:
                onSavingAccountClick((SavingAccountFragment) this.target, v);
                break;
            case 15:
                onSejamStatusClick((SejamStatusFragment) this.target, v);
                break;
            case 14:
                onFundRankingInvoiceClick((FundRankingInvoiceFragment) this.target, v);
                break;
            case 13:
                onCashFlowClick((CashFlowFragment) this.target, v);
                break;
            case 12:
                onAssetPredictionInfoClick((AssetPredictionInfoFragment) this.target, v);
                break;
            case 11:
                onAssetPredictionClick((AssetPredictionFragment) this.target, v);
                break;
            case 10:
                onAssetClick((AssetFragment) this.target, v);
                break;
            case 9:
                onAccountsClick((AccountsFragment) this.target, v);
                break;
            case 8:
                onAccountDetailsClick((AccountDetailsFragment) this.target, v);
                break;
            case 7:
                onAccountCompleteClick((AccountCompleteFragment) this.target, v);
                break;
            case 6:
                onSettingsSwitchClick((SettingsFragment) this.target, v);
                break;
            case 5:
                onMenuClick((ProfileFragment) this.target, v);
                break;
            case 4:
                onListClick((ListUtil) this.target, v);
                break;
            case 3:
                onStartAdvisoryClick((StartAdvisoryFragment) this.target, v);
                break;
            case 2:
                onAppointmentsClick((AppointmentsFragment) this.target, v);
                break;
            case 1:
                onShareClick((ShareFragment) this.target, v);
                break;
            case 0:
                onOnboardingClick((OnboardingFragment) this.target, v);
                break;
        }
    }
    static void onLoginToggleClick(LoginFragment loginFragment, View view) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the keyboard view flips between shown and
        // removed from layout. An INVISIBLE view counts as not visible and becomes VISIBLE.
        boolean visible = loginFragment.binding.keyboard.getVisibility() == 0;
        loginFragment.binding.keyboard.setVisibility(visible ? 8 : 0);
        // Only when the view was hidden before the click, and so has just been made visible, does
        // the confirm input get showKeyboard.
        if (!visible) {
            app.common2.DimenUtil.showKeyboard(loginFragment.binding.confirmInput);
        }

    }
    static void onIndicatorClick(IndicatorBar indicatorBar, View view) {
        // Until a listener is set, clicks do nothing, not even change the selection. The view's
        // tag must hold an Integer; a tag of any other type throws ClassCastException.
        if (indicatorBar.itemSelectListener != null) {
            // The selection is updated before the listener is told, so the listener already sees
            // the new item; the second argument is always true.
            indicatorBar.setSelectedItem((Integer) view.getTag());
            indicatorBar.itemSelectListener.onItemToggled(((Integer) view.getTag()).intValue(), true);
        }
    }

    static void onRegisterStepClick(SetReferralFragment registerStepFragment, View view) {
        registerStepFragment.openBiometricActivation(false);
    }

    static void onRegisterClick(SetPasswordFragment registerFragment, View view) {
        CredentialsViewModel viewModel = registerFragment.viewModel;
        // Ignores repeat taps while a request is in flight; a null loading value counts as not
        // loading.
        if (viewModel.isLoading.getValue() != null && viewModel.isLoading.getValue()) {
            return;
        }
        boolean valid = true;
        // The password is checked before the email, and the email is checked only when the
        // password is non-blank, so a blank password leaves emailError at its previous value. A
        // one-space value flags a field and null clears it.
        if (StringUtils.isBlank(viewModel.password)) {
            viewModel.passwordError.setValue(" ");
            valid = false;
        } else {
            viewModel.passwordError.setValue(null);
            if (!StringUtils.isBlank(viewModel.email)) {
                viewModel.emailError.setValue(null);
            } else {
                viewModel.emailError.setValue(" ");
                valid = false;
            }
        }
        if (valid) {
            // Loading is set before the call so the guard above blocks a second submission;
            // nothing in this method clears it again.
            viewModel.isLoading.setValue(true);
            AuthInfo authInfo = viewModel.authInfo;
            // The entered password is copied into the view model's own AuthInfo, so the request
            // carries it together with whatever the view model already filled in.
            authInfo.password = viewModel.password;
            AuthRepository repository = AuthRepository.getInstance(viewModel.getApplication());
            // The call's outcome reaches this LiveData through AuthCallback, which also gets the
            // repository, its app and the request info.
            MutableLiveData<Auth> register = new MutableLiveData<>();
            ((AuthApi) AuthService.getInstance().service).register(authInfo)
                    .enqueue(new AuthCallback(repository, repository.app, authInfo, register));
            // observeForever is not tied to a lifecycle, so the observer stays attached until
            // something removes it.
            register.observeForever(new EducationObserver(viewModel, 28));
        }
    }

    static void onGetCodeClick(GetCodeFragment getCodeFragment, View view) {
        // Opens a new AppointmentDetailFragmentHost above this screen.
        FragmentNavigator.addFragmentWithBackStack(getCodeFragment.getActivity(), new AppointmentDetailFragmentHost());
    }


    static void onConfirmCodeClick(ConfirmCodeFragment confirmCodeFragment, View view) {
        // getActivity returns null once the fragment is detached, and the back press is skipped in
        // that case.
        if (confirmCodeFragment.getActivity() != null) {
            confirmCodeFragment.getActivity().onBackPressed();
        }

    }

    static void onReservationListClick(ReservationListFragment reservationListFragment, View view) {
        reservationListFragment.authenticate();
    }

    static void onBiometricSetupClick(BiometricActivationFragment biometricSetupFragment, View view) {
        // onSkip runs first on any activity that implements WizardListener, before the biometric
        // check below and whatever its result.
        if (biometricSetupFragment.getActivity() instanceof WizardListener) {
            ((WizardListener) biometricSetupFragment.getActivity()).onSkip();
        }
        // When biometrics are not ready, a toast is shown. When they are ready, the authorization
        // flag is saved as true before openNextScreen, so the next screen can read it.
        if (!BiometricUtils.isBiometricReady(biometricSetupFragment.getContext())) {
            Toast.makeText(biometricSetupFragment.getContext(), R.string.no_biometric_enrolled, Toast.LENGTH_SHORT).show();
            // Offer the system enrollment screen when none is enrolled
            if (BiometricUtils.hasNoBiometrics(biometricSetupFragment.getContext())) {
                BiometricUtils.openBiometricEnrollment(biometricSetupFragment.getActivity());
            }
        } else {
            BiometricUtils.saveBiometricAuthorization(biometricSetupFragment.getContext(), true);
            biometricSetupFragment.openNextScreen();
        }
    }

    static void onSupportClick(SupportFragment supportFragment, View view) {
        // Support leads to SendFeedbackFragment, whose own handler below leads on to
        // FeedbackFragment.
        FragmentNavigator.addFragmentWithBackStack(supportFragment.getActivity(), new SendFeedbackFragment());

    }

    static void onSendFeedbackClick(SendFeedbackFragment sendFeedbackFragment, View view) {
        FragmentNavigator.addFragmentWithBackStack(sendFeedbackFragment.getActivity(), new FeedbackFragment());

    }

    static void onInvitationClick(InvitationFragment invitationFragment, View view) {
        Context context = invitationFragment.getContext();
        // The invitation string resource is formatted with two arguments: a Play Store details
        // link built from this app's package name, then the view model's current message, which
        // may be null.
        String obj = invitationFragment.getString(R.string.invitation_text,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                invitationFragment.viewModel.message.getValue());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, obj);
        // createChooser shows the system share picker on every tap, titled with the send label,
        // instead of using a default app.
        context.startActivity(Intent.createChooser(intent,
                context.getString(R.string.send)));
    }

    static void onFundTradeClick(DepositFragment fragment, View view) {

        if (fragment.viewModel.isSale()) {

            // Two events are logged on every tap, before validation, and each chooses its name by
            // whether the trade is a sale, so taps that fail validation are logged too.
            Analytics.logEvent("zmeml");
        }
        else

            Analytics.logEvent("kzbuo");



        if (fragment.viewModel.isSale())
        {
            Analytics.logEvent("geudc");
        }

        else
            Analytics.logEvent("xbyyp");


        // When validate returns false, nothing happens beyond the logging above.
        if (fragment.viewModel.validate()) {
            // A sale gets a dialog instead of a direct submit when the held units are not positive
            // or are fewer than those selected. For example, 5 held and 8 selected shows the
            // dialog; 10 held and 8 selected submits.
            if(fragment.viewModel.isSale() && (!(fragment.viewModel.userFund.daranUnits > 0) || !(fragment.viewModel.userFund.daranUnits >= fragment.viewModel.selectedUnits))) {
                // Title and body both depend on isRevocation: a revocation gets the revocation
                // title and hint, anything else gets the withdrawal title with the split hint. The
                // positive button reads revocation request either way.
                int title = fragment.viewModel.userFund != null && fragment.viewModel.userFund.isRevocation() ?
                        R.string.revocation_request : R.string.withdrawal_request;
                String body = fragment.viewModel.userFund != null && fragment.viewModel.userFund.isRevocation() ?
                       fragment.getString(R.string.revocation_request_hint) :
                        fragment.getString(R.string.split_revocation_request_hint);

                ActionDialog dialog = new ActionDialog();
                dialog.title = fragment.getString(title);
                dialog.message = body;
                dialog.positiveText = fragment.getString(R.string.revocation_request);
                // Not cancelable, so the dialog closes only through its buttons, whose outcome
                // goes to RevocationDialogListener with this fragment.
                dialog.cancelable = false;
                dialog.negativeText = fragment.getString(R.string.cancel);
                dialog.listener = new RevocationDialogListener(fragment);
                // The dialog is shown through the activity's fragment manager, not the fragment's
                // child manager.
                FragmentManager fn=fragment.getActivity().getSupportFragmentManager();
                dialog.show(fn);

            }
            else
            fragment.viewModel.submit();
        }

    }

    static void onRiskValueClick(RiskValueFragment riskValueFragment, View view) {
        Fragment fragment = riskValueFragment.getParentFragment();
        // The step changes only when the fragment is hosted inside a UserPlanFlowFragment, but
        // both events are logged whatever the host.
        if (fragment instanceof UserPlanFlowFragment) {
            ((UserPlanFlowFragment) fragment).showStep(5);
        }
        Analytics.logEvent("owbjb");
        Analytics.logEvent("lslbd");
    }

    static void onSavingAccountClick(SavingAccountFragment savingAccountFragment, View view) {
        SavingAccountViewModel savingAccountViewModel = savingAccountFragment.viewModel;
        // isLoaded is set to true before the user-info fetch starts. Its LiveData is observed
        // forever by an EducationObserver built with this view model and 18.
        savingAccountViewModel.isLoaded.setValue(true);
        AuthRepository.getInstance(savingAccountViewModel.getApplication()).fetchUserInfo().observeForever(new EducationObserver(savingAccountViewModel, 18));
        Analytics.logEvent("sufkc");
        Analytics.logEvent("dfyeq");
    }

    static void onSejamStatusClick(SejamStatusFragment sejamStatusFragment, View view) {
        sejamStatusFragment.viewModel.submitInquiry();
    }

    static void onFundRankingInvoiceClick(FundRankingInvoiceFragment fundRankingInvoiceFragment, View view) {
        FragmentNavigator.popBackStack(fundRankingInvoiceFragment.getActivity());
    }

    static void onCashFlowClick(CashFlowFragment cashFlowFragment, View view) {
        // Same loadFundInfo call as in the account details handler, on a different view model.
        cashFlowFragment.viewModel.loadFundInfo();
    }

    static void onAssetPredictionInfoClick(AssetPredictionInfoFragment assetPredictionInfoFragment, View view) {
        assetPredictionInfoFragment.viewModel.loadRiskProfile();
    }

    static void onAssetPredictionClick(AssetPredictionFragment assetPredictionFragment, View view) {
        Fragment fragment = assetPredictionFragment.getParentFragment();
        if (fragment instanceof UserPlanFlowFragment) {
            UserPlanFlowFragment userPlanFlowFragment2 = (UserPlanFlowFragment) fragment;
            // The prediction is copied into the parent flow's plan before switching to step 9, so
            // later steps read it from the plan. If the LiveData holds no value, null is stored.
            userPlanFlowFragment2.viewModel.plan.prediction = assetPredictionFragment.viewModel.prediction.getValue();
            userPlanFlowFragment2.showStep(9);
        }
    }

    static void onAssetClick(AssetFragment assetFragment, View view) {
        assetFragment.viewModel.loadFundAssetValues();
    }

    static void onAccountsClick(AccountsFragment accountsFragment, View view) {
        accountsFragment.viewModel.loadAll();
    }

    static void onAccountDetailsClick(AccountDetailsFragment accountDetailsFragment, View view) {
        accountDetailsFragment.viewModel.loadFundInfo();
    }

    static void onAccountCompleteClick(AccountCompleteFragment accountCompleteFragment, View view) {
        Fragment fragment = accountCompleteFragment.getParentFragment();
        // Same pattern as the risk value handler: only a UserPlanFlowFragment parent advances,
        // here to step 10, and any other host ignores the click.
        if (fragment instanceof UserPlanFlowFragment) {
            ((UserPlanFlowFragment) fragment).showStep(10);
        }
    }

    public static void onSettingsSwitchClick(SettingsFragment fragment, View view) {
        SwitchMaterial switchMaterial = fragment.binding.toggleSwitch;
        // setChecked fires the switch's checked-change listener when the state changes, so a tap
        // anywhere on this view acts like toggling the switch itself.
        switchMaterial.setChecked(!switchMaterial.isChecked());

    }


    public static void onMenuClick(ProfileFragment menuFragment, View view) {
        FragmentActivity activity = menuFragment.getActivity();
        Fragment detailFragment = new AboutFragment();
        // Gives AboutFragment an empty, non-null arguments Bundle.
        detailFragment.setArguments(new Bundle());
        FragmentNavigator.addFragmentWithBackStack(activity, detailFragment);
    }


    public static void onListClick(ListUtil listUtil, View view) {

        // Opens GetCodeFragment with argument 3; the onboarding handler opens the same fragment
        // with 1.
        FragmentNavigator.addFragmentWithBackStack(listUtil.getActivity(), GetCodeFragment.newInstance(3));

    }


    public static void onStartAdvisoryClick(StartAdvisoryFragment startAdvisoryFragment, View view) {
        FragmentNavigator.addFragmentWithBackStack(startAdvisoryFragment.getActivity(), new AppointmentsFragment());
    }

    public static void onAppointmentsClick(AppointmentsFragment appointmentsFragment, View view) {
        // Asks for a reload with true each time the button is tapped.
        appointmentsFragment.viewModel.loadAppointments(true);
    }


    public static void onShareClick(ShareFragment shareFragment, View view) {
        // Starts true and is cleared when any part of the location is missing.
        boolean hasLocation = true;
        AdviserCompany adviserCompany;
        String latitude;
        // With no activity, the handler does nothing at all, not even the toast.
        if (shareFragment.getActivity() != null) {
            Appointment appointment = shareFragment.viewModel.selectedAppointment;
            // Checks run left to right and stop at the first true one. The assignments inside bind
            // company and latitude only once the earlier checks pass, so nothing null is
            // dereferenced, and longitude is null-checked before isEmpty.
            if (appointment == null || (adviserCompany = appointment.company) == null || (latitude = adviserCompany.latitude) == null || adviserCompany.longitude == null || latitude.isEmpty() || shareFragment.viewModel.selectedAppointment.company.longitude.isEmpty()) {
                hasLocation = false;
            }
        if (hasLocation)
         {
            // Show the adviser company's position in a maps app
            Context context = shareFragment.getActivity();
            AdviserCompany company = shareFragment.viewModel.selectedAppointment.company;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Latitude "35.7" and longitude "51.4" give "geo:0,0?q=35.7,51.4"; the stored strings
            // are inserted as they are.
            intent.setData(Uri.parse("geo:0,0?q=" + company.latitude + "," + company.longitude));
            context.startActivity(intent);
         } else {
                Toast.makeText(shareFragment.getContext(), R.string.location_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void onOnboardingClick(OnboardingFragment onboardingFragment, View view) {
        // Same fragment as the list handler, created with 1 instead of 3.
        FragmentNavigator.addFragmentWithBackStack(onboardingFragment.getActivity(), GetCodeFragment.newInstance(1));
    }

}
