/*
 * Acts as a WizardListener: close, next and skip only log analytics events, retry clears session
 * data and shows a LoginFragment, and back moves on to MainActivity. On a fresh start it picks the
 * first fragment from a stored biometric flag and may show the update dialog.
 */
package com.calralix.daran.b2c.app;

import android.content.Intent;
import android.os.Bundle;

import com.calralix.daran.b2c.R;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

import app.auth.LoginFragment;
import app.auth.ReservationListFragment;
import app.common2.AppUtils;
import app.common2.FragmentNavigator;
import app.common2.PrefsUtils;
import app.common2.UpdateDialogHelper;
import app.common2.WizardListener;
import app.ui.actions.OnboardingFragment;

public class LoginActivity extends AppCompatActivity implements WizardListener {
    @Override
    public void onClose() {
        Analytics.logEvent("dmbhd");
    }

    @Override
    public void onNext() {
        Analytics.logEvent("lgjyo");
    }

    @Override
    public void onSkip() {
        Analytics.logEvent("hgeyr");
    }

    @Override
    public final void onRetry() {
        AppUtils.clearSessionData(this);
        FragmentNavigator.replaceFragmentWithoutBackStack(this, new LoginFragment());
    }

    @Override
    public final void onBack() {
        startActivity(new Intent(this, (Class<?>) MainActivity.class));
        // Finishing keeps this activity off the stack, so back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        if (bundle == null) {
            // A true biometric_authorization flag opens ReservationListFragment; otherwise
            // OnboardingFragment opens.
            FragmentNavigator.replaceFragment(this, PrefsUtils.getBooleanPref(getBaseContext(), "biometric_authorization") ? new ReservationListFragment() : new OnboardingFragment());
            if (getIntent().getBooleanExtra("NewVersion", false)) {
                UpdateDialogHelper.showUpdateDialog(this);
            }
        }
    }
}
