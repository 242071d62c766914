/*
 * Tests of the analytics SDK's sending rules: when events are flushed by priority, what a failed
 * send leaves, and what survives a restart. Each test starts an SDK component whose CPU work runs
 * on one thread, whose timed work waits on a TestScheduler, and whose WorkManager jobs are queued
 * until runSender runs them. Helpers settle the CPU thread, then inspect the unique sender work or
 * the event store. The component and WorkManager delegate are static, so tearDown clears both.
 */
package ir.dorravo.dispatch;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import backend.TestBackend;

import di.MetrixComponent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import ir.dorravo.internal.MetrixSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import level.LogLevel;
import logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.ComponentRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The analytics SDK's sending rules: when events are flushed by priority, what a failed send
 * leaves, and what survives a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostOfficeTest {
    private Application app;
    /**
     * Time on the background scheduler moves only when a test advances it, so buffer delays are
     * exact.
     */
    private TestScheduler timer;
    /**
     * Collects worker executions instead of running them, so a sender runs only when runSender
     * says.
     */
    private final List<Runnable> workerRuns = new ArrayList<>();
    /**
     * Holds log entries at ERROR and above, from any thread.
     */
    private final List<Logger.LogEntry> errors = Collections.synchronizedList(new ArrayList<>());
    private MetrixComponent component;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A single thread, so tasks sent through onCpu run one after another; settle depends on
        // this order.
        MetrixSchedulers.cpu = Schedulers.from(Executors.newSingleThreadExecutor());
        timer = new TestScheduler();
        MetrixSchedulers.background = timer;
        // Worker jobs go into workerRuns; WorkManager's internal tasks run inline on the calling
        // thread.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(workerRuns::add).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
        Logger.INSTANCE.addAppender(entry -> {
            if (entry.level.compareTo(LogLevel.ERROR) >= 0) {
                errors.add(entry);
            }
        });
        TestBackend.start();
        component = start();
    }

    @After
    public void tearDown() {
        // Static state shared by the SDK and WorkManager, cleared so the next test starts fresh.
        ComponentRegistry.metrixComponent = null;
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Registers the new component before it starts, then gets the post office and reports init and
     * a new activity, in that order, on the CPU thread.
     */
    private MetrixComponent start() {
        MetrixComponent started = new MetrixComponent(app);
        ComponentRegistry.metrixComponent = started;
        onCpu(() -> {
            started.postOffice.get();
            started.lifecycle.initComplete();
            started.lifecycle.onNewActivity();
        });
        return started;
    }

    private void onCpu(Runnable task) {
        // blockingAwait holds the test thread until the task has finished on the CPU thread.
        Completable.fromRunnable(task).subscribeOn(MetrixSchedulers.cpu).blockingAwait();
    }

    /** Waits until the SDK's thread has run what was queued, including the steps those queue. */
    private void settle() {
        // Each empty task runs only after everything queued before it; five rounds also cover
        // tasks queued by those, up to that depth.
        for (int i = 0; i < 5; i++) {
            onCpu(() -> { });
        }
    }

    private boolean senderScheduled() throws Exception {
        settle();
        // Any sender under this unique name that is not finished counts as scheduled.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("metrix_events_sender_task").get()) {
            if (!info.getState().isFinished()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the enqueued sender task and runs it. */
    private void runSender() throws Exception {
        settle();
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        for (WorkInfo info : workManager.getWorkInfosForUniqueWork("metrix_events_sender_task").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                workManager.startWork(info.getId().toString());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Copied and cleared first, so runs queued while these execute wait for a later call.
        List<Runnable> runs = new ArrayList<>(workerRuns);
        workerRuns.clear();
        for (Runnable run : runs) {
            run.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pending() {
        // A one-slot array, because the lambda cannot assign a local variable.
        int[] size = new int[1];
        settle();
        onCpu(() -> size[0] = component.postOffice.get().eventStore.getEvents().size());
        return size[0];
    }

    /**
     * Senders of SDK instances left by earlier tests in this sandbox share the work queue, and one
     * of their timers may still run out meanwhile: its sender is cancelled too.
     */
    private void clearSenders() throws Exception {
        // Three rounds of cancelling; if a sender is still scheduled after them, the test fails.
        for (int i = 0; i < 3; i++) {
            WorkManager.getInstance(app).cancelUniqueWork("metrix_events_sender_task").getResult().get();
            if (!senderScheduled()) {
                return;
            }
        }
        fail("a sender stays scheduled");
    }

    @Test
    public void immediateEventIsFlushedAtOnce() throws Exception {
        clearSenders();
        // A revenue event schedules a sender without the timer being advanced.
        onCpu(() -> component.parcelDependencies().newRevenue("lqidt", 50000, "IRR"));
        assertTrue(senderScheduled());
    }

    @Test
    public void soonEventIsFlushedAfterTheBufferTime() throws Exception {
        clearSenders();
        onCpu(() -> component.parcelDependencies().newEvent("dmbhd", Collections.emptyMap()));
        // A plain event alone schedules nothing until the buffer time has passed on the test
        // timer.
        assertFalse(senderScheduled());
        timer.advanceTimeBy(component.metrixConfig.getConfig().bufferTime.toMillis(), TimeUnit.MILLISECONDS);
        assertTrue(senderScheduled());
    }

    @Test
    public void wheneverEventsAreFlushedInBatches() throws Exception {
        // batchLimit - 1 calls are made and any sender they start is cancelled; the next single
        // call must schedule one.
        int limit = component.metrixConfig.getConfig().batchLimit;
        for (int i = 1; i < limit; i++) {
            onCpu(() -> new SenderTaskLambda("token", 1).invoke());
        }
        settle();
        clearSenders();
        onCpu(() -> new SenderTaskLambda("token", 1).invoke());
        assertTrue(senderScheduled());
    }

    @Test
    public void sentParcelReachesTheTrackingServerAndLeavesTheStore() throws Exception {
        // The tracking server is shared, so only batches added after this count are checked.
        int before = TestBackend.server().trackedBatches.size();
        onCpu(() -> {
            component.parcelDependencies().newEvent("lgjyo", Collections.emptyMap());
            component.parcelDependencies().newRevenue("fhuhz", 1000, "IRR");
        });
        runSender();
        assertEquals(0, pending());
        assertEquals(before + 1, TestBackend.server().trackedBatches.size());
        String batch = TestBackend.server().trackedBatches.get(before).toString();
        // Both events travel in one batch together with its metadata.
        assertTrue(batch, batch.contains("lgjyo") && batch.contains("fhuhz") && batch.contains("metaData"));
    }

    @Test
    public void failedSendKeepsTheEvents() throws Exception {
        String port = System.getProperty("daran.server.port");
        // Port 1 makes the send fail; the previous port is put back in finally.
        System.setProperty("daran.server.port", "1");
        try {
            onCpu(() -> component.parcelDependencies().newRevenue("rkvyk", 2000, "IRR"));
            runSender();
        } finally {
            System.setProperty("daran.server.port", port);
        }
        // The revenue event stays in the store after the failed send.
        assertEquals(1, pending());
    }

    @Test
    public void unsentEventsAreRestoredAfterRestart() throws Exception {
        // No error has been logged before this test starts.
        assertTrue(errors.isEmpty());
        onCpu(() -> component.parcelDependencies().newEvent("hgeyr", Collections.emptyMap()));
        // The store writes its changes after a quiet second.
        Thread.sleep(1500);
        settle();
        // A fresh timer and component over the same application load the event store again.
        timer = new TestScheduler();
        MetrixSchedulers.background = timer;
        component = start();
        // The unsent event is back in the store after the restart.
        assertEquals(1, pending());
        // The restored event is flushed only once the buffer time has passed.
        timer.advanceTimeBy(component.metrixConfig.getConfig().bufferTime.toMillis(), TimeUnit.MILLISECONDS);
        assertTrue(senderScheduled());
    }
}
