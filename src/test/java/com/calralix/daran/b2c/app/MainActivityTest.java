/*
 * Launches MainActivity under Robolectric with a session from ShellSession.signIn, then drives it.
 * Tests cover tab selection, back presses, deep links, payment return intents, the sign-out dialog
 * and MessagingService's token handling. The checks look at which fragment is on top, what the
 * back stack holds and which activity is started next. ShellSession.settle runs after each test.
 */
package com.calralix.daran.b2c.app;

import static com.calralix.daran.b2c.app.ShellSession.settle;
import static com.calralix.daran.b2c.app.ShellSession.signIn;
import static com.calralix.daran.b2c.app.ShellSession.top;
import static com.calralix.daran.b2c.app.ShellSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.PaymentData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.ProfileFragment;
import app.account.SettingsFragment;
import app.common2.PrefsUtils;
import app.dialog.ActionDialog;
import app.main.DispatchObserver;
import app.plan.AccountsFragment;
import app.plan.OrderCompleteFragment;
import app.screens.InvitationFragment;
import app.screens.SupportFragment;
import app.ui.actions.EntryRegistry;

/** The main shell: bottom tabs, deep links, payment returns, back presses, sign-out and the push token. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @After
    public void tearDown() {
        settle();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // EntryRegistry.entries is static, so it is cleared before each test. Otherwise an entry
        // registered by one payment test would reach the next one.
        EntryRegistry.entries.clear();
        signIn(app);
    }

    private MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume before the test uses it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        top(activity);
        return activity;
    }

    private MainActivity launch() {
        return launch(new Intent(app, MainActivity.class));
    }

    private static String[] backStack(MainActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String[] names = new String[fm.getBackStackEntryCount()];
        // Index 0 is the oldest entry and the last index is the one under the visible screen.
        for (int i = 0; i < names.length; i++) names[i] = fm.getBackStackEntryAt(i).getName();
        return names;
    }

    @Test
    public void bottomTabsOpenTheirScreens() {
        MainActivity activity = launch();
        // Four tabs, and the default tab shows AccountsFragment.
        assertEquals(4, activity.bottomNavigation.getMenu().size());
        assertTrue(top(activity) instanceof AccountsFragment);
        activity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        assertTrue(top(activity) instanceof ProfileFragment);
    }

    @Test
    public void backPressGoesToTheDefaultTabThenCloses() {
        MainActivity activity = launch();
        activity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        // A screen that takes the press (as the risk test does) stops it first.
        activity.backPressEvents.observe(activity, stamped -> stamped.count = 2);
        // This press is taken by the observer, so the profile tab stays.
        activity.onBackPressed();
        assertTrue(top(activity) instanceof ProfileFragment);
        activity.backPressEvents.removeObservers(activity);
        // With the observer gone, the first press returns to the goals tab without finishing. Only
        // the next press finishes the activity.
        activity.onBackPressed();
        assertEquals(R.id.action_goals, activity.bottomNavigation.getSelectedItemId());
        assertTrue(top(activity) instanceof AccountsFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkOpensEachActionInOrder() {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("calralix://open?action=support/settings")));
        assertTrue(top(activity) instanceof SettingsFragment);
        // The action "support/settings" opens its steps in order. SupportFragment is at the bottom
        // of the back stack, and SettingsFragment is shown on top.
        assertEquals("SupportFragment", backStack(activity)[0]);
        // The prefix is stripped whole, so the action name keeps its first letters.
        activity.handleDeepLink("calralix://invite_friends");
        assertTrue(top(activity) instanceof InvitationFragment);
        // A bare action with no scheme also works, and "profile" selects the profile tab.
        activity.handleDeepLink("profile");
        assertEquals(R.id.action_profile, activity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void deepLinkToTheWebOpensOutside() {
        MainActivity activity = launch();
        // An https link is not handled in the app. It starts an ACTION_VIEW intent carrying the
        // same URL.
        activity.handleDeepLink("https://example.org/page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());
    }

    @Test
    public void failedPaymentShowsTheFailureDialog() {
        MainActivity activity = launch();
        // The query key is spelled isSuccessFull, as the activity reads it.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calralix://Payment?isSuccessFull=false")));
        top(activity);
        ActionDialog dialog = null;
        // The loop keeps the last ActionDialog found among the attached fragments.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActionDialog) dialog = (ActionDialog) f;
        }
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.payment_failed), dialog.title);
        // The failure is also published on paymentResultEvents as FALSE.
        assertEquals(Boolean.FALSE, activity.paymentResultEvents.getValue());
    }

    @Test
    public void paidDepositOpensTheSavingAccountAndTheOrderResult() {
        MainActivity activity = launch();
        // An entry is registered under 7 with a PaymentData of 250000 before the return intent
        // arrives.
        EntryRegistry.createWithValue(7, new PaymentData(null, 250000));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calralix://Payment?isSuccessFull=true")));
        assertTrue(top(activity) instanceof OrderCompleteFragment);
        String[] names = backStack(activity);
        // The saving account screen sits directly under OrderCompleteFragment.
        assertEquals("AccountDetailsFragment", names[names.length - 2]);
    }

    @Test
    public void paymentWithoutAResultCountsAsUnpaid() {
        MainActivity activity = launch();
        EntryRegistry.createWithValue(7, new PaymentData(null, 250000));
        // With no isSuccessFull parameter, the order result still opens. The back stack then holds
        // only that one entry and no account screen.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calralix://Payment")));
        assertTrue(top(activity) instanceof OrderCompleteFragment);
        assertEquals(1, backStack(activity).length);
    }

    @Test
    public void signOutFromTheProfileDialogOpensLogin() {
        MainActivity activity = launch();
        activity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        ProfileFragment profile = (ProfileFragment) top(activity);
        profile.binding.logoutText.performClick();
        top(activity);
        // The confirmation dialog is found by its tag, which is the dialog class's simple name.
        ActionDialog dialog = (ActionDialog) activity.getSupportFragmentManager().findFragmentByTag(ActionDialog.class.getSimpleName());
        assertTrue(dialog.listener instanceof DispatchObserver);
        // Action 1 signs out: afterwards Auth.getInstance is null and LoginActivity is the next
        // activity started.
        dialog.listener.onAction(1);
        assertNull(Auth.getInstance());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPushTokenIsStoredAndSentOnce() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // The new token is stored at once, but its sent flag stays false until the activity is
        // launched.
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", PrefsUtils.getStringPref(app, "device_token"));
        assertFalse(PrefsUtils.getBooleanPref(app, "device_token_sent_to_server"));
        launch();
        // waitUntil keeps checking until the flag turns true after launch.
        waitUntil(() -> PrefsUtils.getBooleanPref(app, "device_token_sent_to_server"));
    }
}
