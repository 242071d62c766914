/*
 * Wires a MetrixComponent by hand, using a single-thread cpu scheduler and an in-process
 * WorkManager whose executor never runs work, then feeds ActivityLifecycleListener a resume and a
 * pause. It checks that the pause enqueues the unique session end detector. It also checks that
 * endSession leaves exactly a start and a stop event in the post office store, with the activity
 * in the stop event's flow. All component work goes through onCpu, so every read comes after the
 * writes queued before it.
 */
package app.session;

import android.app.Activity;
import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import di.MetrixComponent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import ir.dorravo.dispatch.PendingEvent;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.message.EventType;
import ir.dorravo.messaging.SessionStopEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.ComponentRegistry;

import static org.junit.Assert.assertEquals;

/**
 * A session: the first resume starts it, a pause schedules its end, and its end sends the flow of
 * activities shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    @After
    public void tearDown() {
        // Both are static, so they are reset after each test for later tests in the same process.
        ComponentRegistry.metrixComponent = null;
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Blocks until the task has run on the cpu scheduler, then pushes four empty tasks through it;
     * on a single thread each one waits for whatever was queued before it, covering up to four
     * rounds of follow-up work.
     */
    private static void onCpu(Runnable task) {
        for (int i = 0; i < 5; i++) {
            Completable.fromRunnable(i == 0 ? task : () -> { }).subscribeOn(MetrixSchedulers.cpu).blockingAwait();
        }
    }

    @Test
    public void pauseSchedulesTheEndAndTheEndSendsTheFlow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single thread runs cpu work in the order it was queued, which onCpu relies on.
        MetrixSchedulers.cpu = Schedulers.from(Executors.newSingleThreadExecutor());
        // Work handed to this WorkManager is never executed, so the detector stays ENQUEUED; its
        // internal tasks run on the calling thread.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(run -> { }).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
        MetrixComponent component = new MetrixComponent(app);
        ComponentRegistry.metrixComponent = component;
        // Creates the session manager on the cpu thread before any lifecycle callback arrives.
        onCpu(component.sessionManager::get);
        ActivityLifecycleListener listener = component.activityLifecycleListener.get();
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        listener.onActivityResumed(activity);
        listener.onActivityPaused(activity);
        // Flushes the work the callbacks queued before WorkManager is queried.
        onCpu(() -> { });
        List<WorkInfo> detector = WorkManager.getInstance(app).getWorkInfosForUniqueWork("metrix_session_end_detector").get();
        // The unique work exists and is waiting, since nothing ever runs it.
        assertEquals(WorkInfo.State.ENQUEUED, detector.get(0).getState());

        onCpu(() -> component.sessionManager.get().endSession());
        List<EventType> types = new ArrayList<>();
        SessionStopEvent[] stop = new SessionStopEvent[1];
        // The event store is read on the cpu thread, after the work endSession queued.
        onCpu(() -> {
            for (PendingEvent event : component.postOffice.get().eventStore.getEvents()) {
                types.add(event.getType());
                if (event instanceof SessionStopEvent) {
                    stop[0] = (SessionStopEvent) event;
                }
            }
        });
        assertEquals(List.of(EventType.SESSION_START, EventType.SESSION_STOP), types);
        // The first step of the flow is named after the plain Activity class resumed above.
        assertEquals("Activity", stop[0].flow.get(0).name);
        // Ending the session clears the recorded flow.
        assertEquals(0, component.sessionManager.get().sessionFlow.size());
    }
}
