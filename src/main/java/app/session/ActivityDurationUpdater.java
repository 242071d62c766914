package app.session;

import app.core.CoreUtils;
import app.preferences.Time;
import ir.dorravo.session.SessionActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A task for adding the time passed since the last activity in sessionFlow was started
 * to the duration of that activity, then marking the sessionFlow for saving.
 */
public final class ActivityDurationUpdater<V> implements Callable<Object> {

    public final SessionManager flow;

    public ActivityDurationUpdater(SessionManager manager) {
        flow = manager;
    }

    @Override
    public final Object call() {
        // The last entry of sessionFlow is read twice, once for its duration and once for its
        // start time; both reads must see the same activity, so nothing may append to the flow in
        // between.
        SessionActivity activity = kotlin.collections.CollectionsKt.last(flow.sessionFlow);
        long duration = activity.duration;
        Time now = CoreUtils.now();
        Time other = kotlin.collections.CollectionsKt.last(flow.sessionFlow).startTime;
        // Elapsed time is measured from the activity's start, not from the previous update. For
        // example, start 1000 ms, now 4000 ms and stored duration 500 give 3500.
        long elapsed = now.toMillis() - other.toMillis();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        activity.duration = unit.toMillis(elapsed) + duration;
        flow.sessionFlow.notifyChange();
        return kotlin.Unit.INSTANCE;
    }
}
