/*
 * Hosts the main screens behind a bottom navigation bar and routes text actions to them. Actions
 * arrive from the intent data or extras, in onCreate and onNewIntent, pass through handleDeepLink,
 * which splits them on "/", and reach navigateToAction, which selects a tab or adds a fragment
 * with a back stack entry. Payment return links are handled apart: they post the result, open an
 * order-complete screen or a failure dialog, and log analytics from EntryRegistry entries. Bar
 * visibility is set by the confirm and dismiss callbacks and survives recreation through the saved
 * bundle.
 */
package com.calralix.daran.b2c.app;

import analytics.Analytics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.PaymentData;
import com.calralix.daran.core.model.PlanTarget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.account.ListUtil;
import app.account.ProfileFragment;
import app.account.SettingsFragment;
import appointments.StartAdvisoryFragment;
import app.auth.SearchFieldView;
import app.chapter.ChaptersFragment;
import app.common2.ActionListener;
import app.common2.AppUtils;
import app.common2.BiometricUtils;
import app.common2.ConfirmListener;
import app.common2.FragmentNavigator;
import app.common2.PrefsUtils;
import app.common2.SingleEventLiveData;
import app.common2.Stamped;
import app.common2.UpdateDialogHelper;
import app.fund.ReportsFragment;
import app.main.DispatchObserver;
import app.main.GoalsTabListener;
import app.plan.AccountDetailsFragment;
import app.plan.AccountsFragment;
import app.plan.OrderCompleteFragment;
import app.screens.InvitationFragment;
import app.screens.SupportFragment;
import app.ui.actions.EntryRegistry;

import app.api.AuthApi;
import app.api.AuthService;

import base.DeviceTokenCallback;
import base.TextConstants;

import app.dialog.ActionDialog;

import info.AboutFragment;
import info.AppointmentDetailFragmentHost;

public class MainActivity extends AppCompatActivity implements ConfirmListener, ActionListener {
    public static final int defaultTab = 0;
    public BottomNavigationView bottomNavigation;
    /**
     * Time of the previous payment return in milliseconds since the epoch, 0 until the first one;
     * every EntryRegistry.getIfValid call in handleIntent is given this value.
     */
    public long lastPaymentHandledAt;
    /**
     * Mirrors the bar's visibility so onSaveInstanceState can save it and onCreate restore it;
     * true on a first start.
     */
    public boolean navigationVisible = true;
    /**
     * onBackPressed posts to it only while hasPending() is true.
     */
    public final SingleEventLiveData<Stamped> backPressEvents = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> paymentResultEvents = new SingleEventLiveData<>();

    /**
     * Three items in the menu make the advisory tab the default; any other count makes it the
     * goals tab.
     */
    public final int getDefaultTabId() {
        return this.bottomNavigation.getMenu().size() == 3 ? R.id.action_advisory : R.id.action_goals;
    }

    public final void handleDeepLink(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (str.startsWith("http")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            return;
        }
        if (str.startsWith("calralix://")) {
            str = str.substring(11);
        }
        int i = 0;
        for (String part : str.split("/")) {
            navigateToAction(part);
            // The check follows the call, so at most 12 parts run: the part at index 11 runs, then
            // i is 11 and the method returns.
            if (i > 10) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * A data URI with authority "Payment" is a payment return and ends here; other URIs are read
     * for an "action" query parameter, and without one the "action" extra is used, which may be
     * null and is then ignored.
     */
    public final void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String authority = data.getAuthority();
            if (authority != null && authority.equals("Payment")) {
                // A missing isSuccessFull parameter counts as a failed payment.
                boolean booleanQueryParameter = data.getBooleanQueryParameter("isSuccessFull", false);
                this.paymentResultEvents.setValue(Boolean.valueOf(booleanQueryParameter));
                if (booleanQueryParameter) {
                    FragmentNavigator.popBackStack(this);
                }
                // The entry under key 7 is checked against the previous payment time; with a
                // PaymentData payload the order-complete screen opens with its amount, and on
                // success the saving details are added first so that screen sits below it.
                Stamped ifValid = EntryRegistry.getIfValid(7, this.lastPaymentHandledAt);
                if (ifValid != null && (ifValid.payload instanceof PaymentData)) {
                    PaymentData paymentData = (PaymentData) ifValid.payload;
                    if (booleanQueryParameter) {
                        navigateToAction("saving");
                    }
                    FragmentNavigator.addFragmentWithBackStack(this, OrderCompleteFragment.newInstance(paymentData.amount, 0, booleanQueryParameter, OrderCompleteFragment.class.getSimpleName()));
                } else if (!booleanQueryParameter) {
                    ActionDialog actionDialog = new ActionDialog();
                    actionDialog.title = getString(R.string.payment_failed);
                    actionDialog.message = null;
                    actionDialog.positiveText = getString(R.string.ok);
                    actionDialog.cancelable = false;
                    actionDialog.listener = new GoalsTabListener(this);
                    actionDialog.show(getSupportFragmentManager());
                }
                if (booleanQueryParameter) {
                    Stamped ifValid2 = EntryRegistry.getIfValid(1, this.lastPaymentHandledAt);
                    if (ifValid2 != null && (ifValid2.payload instanceof PaymentData)) {
                        PaymentData paymentData2 = (PaymentData) ifValid2.payload;
                        // The data is cast to PlanTarget, so it must be one; plan types 1, 2 and 3
                        // each log their own event with the amount, and any other type logs none.
                        int planType = ((PlanTarget) paymentData2.data).getPlanType();
                        if (planType != 1) {
                            if (planType != 2) {
                                if (planType == 3) {
                                    Analytics.logEventWithAmount("lqidt", paymentData2.amount);
                                }
                            } else {
                                Analytics.logEventWithAmount("rkvyk", paymentData2.amount);
                            }
                        } else {
                            Analytics.logEventWithAmount("pxkek", paymentData2.amount);
                        }
                    }
                    Stamped ifValid3 = EntryRegistry.getIfValid(2, this.lastPaymentHandledAt);
                    if (ifValid3 != null) {
                        Object payload = ifValid3.payload;
                        if (payload instanceof PaymentData) {
                            Analytics.logEventWithAmount("fhuhz", ((PaymentData) payload).amount);
                        }
                    }
                }
                // Stamped only after every getIfValid check above, so those checks compare against
                // the previous payment return.
                this.lastPaymentHandledAt = System.currentTimeMillis();
                return;
            }
            String queryParameter = data.getQueryParameter("action");
            if (queryParameter != null) {
                data.getQueryParameter("value");
                handleDeepLink(queryParameter);
                return;
            }
        }
        String stringExtra = intent.getStringExtra("action");
        intent.getStringExtra("value");
        handleDeepLink(stringExtra);
    }

    /**
     * Goals, advisory, education and profile ids map to their fragments, and any other id changes
     * nothing. popBackStack is called first, and the replace adds no back stack entry, so back
     * from a tab root falls to the default-tab step in onBackPressed.
     */
    public final void navigateToTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.action_goals) {
            fragment = new AccountsFragment();
        } else if (tabId == R.id.action_advisory) {
            fragment = new StartAdvisoryFragment();
        } else if (tabId == R.id.action_education) {
            fragment = new ChaptersFragment();
        } else {
            fragment = tabId == R.id.action_profile ? new ProfileFragment() : null;
        }
        if (fragment != null) {
            FragmentNavigator.popBackStack(this);
            FragmentNavigator.replaceFragmentWithoutBackStack(this, fragment);
        }
    }

    /**
     * Goes through the bar's own selection, so the listener set in onCreate receives it instead of
     * the tab being opened directly.
     */
    public final void selectNavItem(int itemId) {
        this.bottomNavigation.setSelectedItemId(itemId);
    }

    @Override
    public final void onAction() {
        AppUtils.logoutToLogin(this);
    }

    @Override
    public final void onConfirm() {
        // 0 is View.VISIBLE; onDismiss sets 8, View.GONE, and clears the flag.
        this.bottomNavigation.setVisibility(0);
        this.navigationVisible = true;
    }

    @Override
    public final void onBackPressed() {
        // A pending back event is posted as a Stamped with count 0; when its count reads 2 after
        // setValue, the press is taken as handled and nothing else runs.
        if (this.backPressEvents.hasPending()) {
            Stamped stamped = new Stamped(0);
            this.backPressEvents.setValue(stamped);
            if (stamped.count == 2) {
                return;
            }
        }
        // Let the top fragment pop its own child back stack first.
        boolean handled = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        String name;
        Fragment topFragment;
        // The newest back stack entry's name is used as a fragment tag; if that fragment has child
        // entries, one is popped and the press ends. Unnamed entries and untagged fragments skip
        // this step.
        if (backStackCount > 0 && (name = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName()) != null
                && (topFragment = fragmentManager.findFragmentByTag(name)) != null
                && topFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            topFragment.getChildFragmentManager().popBackStack();
        } else {
            handled = false;
        }
        if (handled) {
            return;
        }
        // With an empty back stack on a tab other than the default, back switches to the default
        // tab; otherwise the system handles it, which can close the activity.
        if (fragmentManager.getBackStackEntryCount() == 0 && this.bottomNavigation.getSelectedItemId() != getDefaultTabId()) {
            selectNavItem(getDefaultTabId());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        if (bundle != null) {
            // A missing key keeps the bar visible.
            this.navigationVisible = bundle.getBoolean("IsNavigationVisible", true);
        }
        this.bottomNavigation = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        this.bottomNavigation.setVisibility(this.navigationVisible ? 0 : 8);
        this.bottomNavigation.setOnItemSelectedListener(new DispatchObserver(this, 0));
        TextConstants application = (TextConstants) getApplication();
        String stringPref = PrefsUtils.getStringPref(application.getApplicationContext(), "device_token");
        boolean booleanPref = PrefsUtils.getBooleanPref(application.getApplicationContext(), "device_token_sent_to_server");
        // The stored device token is sent only when one exists and the sent flag is false;
        // DeviceTokenCallback receives the application to handle the reply.
        if (stringPref != null && !booleanPref) {
            ((AuthApi) AuthService.getInstance().service).editDeviceToken(stringPref).enqueue(new DeviceTokenCallback(application));
        }
        // Only a fresh start opens the default tab and reads the launch intent; after recreation
        // the restored fragments stay and the intent is not replayed.
        if (bundle == null) {
            navigateToTab(getDefaultTabId());
            handleIntent(getIntent());
            if (getIntent().getBooleanExtra("NewVersion", false)) {
                UpdateDialogHelper.showUpdateDialog(this);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("IsNavigationVisible", this.navigationVisible);
    }

    @Override
    public final void onStop() {
        super.onStop();
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is Context.MODE_PRIVATE; apply writes in the background, so the value may land
        // after onStop returns.
        SharedPreferences.Editor edit = getSharedPreferences("Settings", 0).edit();
        edit.putLong("last_user_activity", currentTimeMillis);
        edit.apply();
    }

    @Override
    public final void onDismiss() {
        this.bottomNavigation.setVisibility(8);
        this.navigationVisible = false;
    }

    /**
     * str must not be null, since a switch on a null String throws; unknown actions are ignored.
     * "saving" and "saving_financial_status" both open account details in mode 0,
     * "saving_net_worth" in mode 1.
     */
    public final void navigateToAction(String str) {
        switch (str) {
            case "saving_net_worth":
                FragmentNavigator.addFragmentWithBackStack(this, AccountDetailsFragment.newInstance(1));
                break;
            case "support":
                FragmentNavigator.addFragmentWithBackStack(this, new SupportFragment());
                break;
            case "change_password":
                FragmentNavigator.addFragmentWithBackStack(this, SearchFieldView.newInstance(Auth.getInstance().mobileNumber, null));
                break;
            case "saving":
            case "saving_financial_status":
                FragmentNavigator.addFragmentWithBackStack(this, AccountDetailsFragment.newInstance(0));
                break;
            case "profile":
                selectNavItem(R.id.action_profile);
                break;
            case "education":
                selectNavItem(R.id.action_education);
                break;
            case "robo":
                selectNavItem(R.id.action_goals);
                break;
            case "human":
                selectNavItem(R.id.action_advisory);
                break;
            case "biometric":
                boolean activated = true;
                // Any status but 0 shows the not-enrolled toast, opens enrollment when
                // hasNoBiometrics is true, and saves nothing; status 0 saves the authorization and
                // shows the activated toast.
                if (BiometricUtils.getBiometricStatus(this) != 0) {
                    Toast.makeText(this, R.string.no_biometric_enrolled, 0).show();
                    if (BiometricUtils.hasNoBiometrics(this)) {
                        BiometricUtils.openBiometricEnrollment(this);
                    }
                    activated = false;
                } else {
                    BiometricUtils.saveBiometricAuthorization(this, true);
                }
                if (activated) {
                    Toast.makeText(getBaseContext(), R.string.biometric_activated, 0).show();
                }
                break;
            case "edit_profile":
                FragmentNavigator.addFragmentWithBackStack(this, new ListUtil());
                break;
            case "log_out":
                AppUtils.logoutToLogin(this);
                break;
            case "privacy_policy":
                FragmentNavigator.addFragmentWithBackStack(this, new AppointmentDetailFragmentHost());
                break;
            case "reports":
                FragmentNavigator.addFragmentWithBackStack(this, new ReportsFragment());
                break;
            case "settings":
                FragmentNavigator.addFragmentWithBackStack(this, new SettingsFragment());
                break;
            case "invite_friends":
                FragmentNavigator.addFragmentWithBackStack(this, new InvitationFragment());
                break;
            case "about_us": {
                Fragment aboutFragment = new AboutFragment();
                aboutFragment.setArguments(new Bundle());
                FragmentNavigator.addFragmentWithBackStack(this, aboutFragment);
                break;
            }
            case "app_store":
                // Opens the store page for this app's package name.
                AppUtils.openStoreListing("com.calralix.daran.b2c", this);
                break;
            default:
                break;
        }
    }
}
