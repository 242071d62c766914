package ir.dorravo;

import android.app.Activity;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import analytics.Analytics;

import backend.TestBackend;

import base.TextConstants;

import io.reactivex.schedulers.Schedulers;

import ir.dorravo.internal.MetrixSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.ComponentRegistry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start brings up the analytics SDK: events recorded while a screen is shown reach the
 * tracking stand-in within a session. The session's own start and stop are followed in
 * SessionManagerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TextConstants.class)
public class MetrixStartTest {
    @Before
    public void setUp() {
        // Other tests in this sandbox may have put test schedulers here.
        MetrixSchedulers.cpu = Schedulers.single();
        MetrixSchedulers.background = Schedulers.computation();
    }

    @After
    public void tearDown() {
        ComponentRegistry.metrixComponent = null;
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void startedAppSendsItsEvents() throws Exception {
        TextConstants app = (TextConstants) RuntimeEnvironment.getApplication();
        // WorkManager as the app starts it on first use, for this test's application.
        Configuration configuration = app.getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        TestBackend.start();
        int before = TestBackend.server().trackedBatches.size();
        Robolectric.buildActivity(Activity.class).setup();
        Analytics.logEvent("dmbhd");
        Analytics.logEventWithAmount("pxkek", 120000);
        String sent = "";
        for (int i = 0; i < 600 && !(sent.contains("pxkek") && sent.contains("dmbhd")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            synchronized (TestBackend.server()) {
                sent = TestBackend.server().trackedBatches.subList(before, TestBackend.server().trackedBatches.size()).toString();
            }
        }
        assertTrue(sent, sent.contains("pxkek") && sent.contains("dmbhd") && sent.contains("\"sessionId\":\""));
    }
}
