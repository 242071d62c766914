/*
 * Turns each activity-name event into a Completable wrapped as an Observable that emits no items,
 * only completion. Kind 1 handles a pause. It checks that the flow's last entry is the paused
 * activity, adds the elapsed time to that entry's duration, and then logs and calls
 * onActivityPaused. For both kinds, any error is logged by SessionErrorLogger and swallowed.
 */
package app.session;

import kotlin.Pair;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import ir.dorravo.session.SessionException;

import java.util.Objects;

public final class SessionActivityHandler implements Function<Object, Observable<Object>> {
    public final int kind;
    public final SessionManager manager;

    public SessionActivityHandler(SessionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Observable<Object> apply(Object param) {
        switch (this.kind) {
            // kind 0 handles a resume. It appends the activity to the flow, logs success or
            // failure, then completes on error so the returned source does not end the stream.
            case 0: {
                String activityName = (String) param;
                SessionManager sessionManager = this.manager;
                Objects.requireNonNull(sessionManager);
                Completable completable = Completable.fromAction(() -> sessionManager.onActivityResumed(activityName))
                        .doOnComplete(new SessionUpdateLogger(this, 0));
                SessionErrorLogger errorLogger = new SessionErrorLogger(this, 0);
                Completable peek = completable.doOnError(errorLogger);
                Completable handled = peek.onErrorComplete();
                return handled.toObservable();
            }
            default: {
                String activityName = (String) param;
                SessionManager sessionManager = this.manager;
                Completable singleSource;

                // These checks run when apply is called, not at subscription; only the duration
                // update is deferred until the Completable is subscribed.
                if (sessionManager.sessionFlow.isEmpty()) {
                    Pair[] details = {new Pair<>("Activity Name", activityName)};
                    SessionException exception = new SessionException("SessionFlow is empty", details);
                    singleSource = Completable.error(exception);
                } else if (!Objects.equals(kotlin.collections.CollectionsKt.last(sessionManager.sessionFlow).name, activityName)) {
                    Pair[] details = new Pair[2];
                    details[0] = new Pair<>("Expected Last Seen Activity", activityName);
                    String lastActivity = kotlin.collections.CollectionsKt.last(sessionManager.sessionFlow).name;
                    details[1] = new Pair<>("Last Activity In Session", lastActivity);
                    SessionException exception = new SessionException("Wrong value as last seen activity in sessionFlow",
                            details);
                    singleSource = Completable.error(exception);
                } else {
                    ActivityDurationUpdater updater = new ActivityDurationUpdater<>(sessionManager);
                    singleSource = Completable.fromCallable(updater);
                }
                // The actions run in order: first the trace log reads the updated last entry, then
                // onActivityPaused runs; if the logger throws, completion becomes an error and
                // onActivityPaused is skipped.
                Completable completable = singleSource.doOnComplete(new SessionUpdateLogger(this, 1))
                        .doOnComplete(sessionManager::onActivityPaused);
                SessionErrorLogger errorLogger = new SessionErrorLogger(this, 1);
                Completable peek = completable.doOnError(errorLogger);
                // After the log above, onErrorComplete turns every failure into plain completion,
                // so one bad pause does not end the caller's stream.
                Completable handled = peek.onErrorComplete();
                return handled.toObservable();
            }
        }
    }
}
