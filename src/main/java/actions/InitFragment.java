/*
 * Shows a centred spinner while the app configuration is fetched, then routes once. Below the
 * forced version it swaps in the update screen. Otherwise it starts the main or login activity and
 * finishes the hosting activity. The fetch callback posts into a LiveData observed with the view's
 * lifecycle, so a result is delivered only while the view exists. The saved session, the biometric
 * preference and the launch intent's extras decide the target and the extras it carries.
 */
package actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.AppConfig;
import com.calralix.daran.core.model.Auth;

import app.api.ConfigurationService;
import app.common2.FragmentNavigator;
import app.common2.PrefsUtils;
import app.repository.AppConfigCallback;
import settings.UpdateFragment;

/**
 * Start screen: checks the app version against the server's configuration, restores the saved
 * session, then opens the main screen (session) or the login screen (no session, or biometric
 * sign-in), passing push extras on.
 */
public class InitFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code, with no layout file: a frame with one centred progress bar.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new ProgressBar(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MutableLiveData<AppConfig> config = new MutableLiveData<>();
        // The callback is given the application context, not the fragment's context.
        ConfigurationService.INSTANCE.service.getAppConfig(AppConfig.APPLICATION_B2C)
                .enqueue(new AppConfigCallback(requireContext().getApplicationContext(), config));
        config.observe(getViewLifecycleOwner(), this::onConfig);
    }

    /**
     * A null configuration (no answer) lets the app start without the version check.
     */
    void onConfig(AppConfig config) {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and then the result is ignored.
        if (activity == null) {
            return;
        }
        int version = versionCode(activity);
        // Example: with versionCode 12 and lastForceVersion 15, the update screen replaces this
        // one. Because there is no back stack, Back cannot return to the spinner.
        if (config != null && version < config.lastForceVersion) {
            FragmentNavigator.replaceFragmentWithoutBackStack(activity, new UpdateFragment());
            return;
        }
        Auth auth = Auth.load(activity);
        // With biometric sign-in turned on, a saved session opens only through the biometric
        // prompt of the login screen.
        boolean biometric = PrefsUtils.getBooleanPref(activity, "biometric_authorization");
        // Example: a saved session with biometric off opens the main screen. No session, or
        // biometric on, opens the login screen.
        Intent intent = new Intent(activity, auth != null && !biometric ? MainActivity.class : LoginActivity.class);
        // The softer check only flags NewVersion, and the app still opens.
        if (config != null && version < config.newAppVersion) {
            intent.putExtra("NewVersion", true);
        }
        // A notification tap opens the launcher with the message's action and value.
        Intent launch = activity.getIntent();
        if (launch.hasExtra("action")) {
            intent.putExtra("action", launch.getStringExtra("action"));
            // value is copied whenever action is present, even if value itself is missing, in
            // which case it is passed on as null.
            intent.putExtra("value", launch.getStringExtra("value"));
        }
        startActivity(intent);
        // Finishing removes the start screen, so Back from the next screen does not return to it.
        activity.finish();
    }

    /**
     * Returns 0 when the app's own package is not found. Any positive lastForceVersion then sends
     * the user to the update screen.
     */
    static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
