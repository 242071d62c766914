/*
 * Forwards Android activity callbacks into the session layer. Creation goes to logActivityLaunch
 * on the shared SessionLifecycleListener. Resumes and pauses push the activity's simple class name
 * into that listener's pendingNames and pendingActivities relays. Each handled callback runs
 * inside a catch-all, so any Throwable from logging or from relay subscribers is logged and
 * reported instead of propagating back to the framework caller.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.crash.CrashComponent;
import app.registry.ComponentHolder;
import app.reporting.CrashReporter;
import ir.dorravo.utils.MetrixUnhandledException;

import java.util.Objects;

import logging.Logger;
import logging.Logs;

/**
 * An internal implementation of {@link Application.ActivityLifecycleCallbacks}.
 * Receives activity creations, resumes and pauses of the client app and passes them on
 * to the {@link SessionLifecycleListener}.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Apart from logging, every handled callback acts only through this object.
     */
    public final SessionLifecycleListener listener;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            Logger logger = Logs.logger;
            String tag = "Session";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Activity ");
            Class cls = activity.getClass();
            stringBuilder.append(cls.getSimpleName());
            stringBuilder.append(" was created.");
            logger.trace(tag, stringBuilder.toString());
            // Inspects the launching intent; a VIEW action with non-null data is published on the
            // listener's deeplink relay.
            listener.logActivityLaunch(activity);
        } catch (Throwable error) {
            // Catching Throwable, Errors included, keeps a failure from leaving this callback; it
            // is logged at the highest level, wrapped in an unhandled-exception type, and then
            // reported if possible.
            String message = "Unhandled error occurred in Corvana Main Thread";
            Logs.logger.wtf(message, new MetrixUnhandledException(error));
            CrashComponent crashComponent = ComponentHolder.crashComponent;
            // Both the crash component and its reporter are optional; if either is null the error
            // is only logged.
            if (crashComponent != null) {
                CrashReporter reporter = crashComponent.crashReporter();
                if (reporter != null) {
                    reporter.report(error, message);
                }
            }
        }
    }

    /**
     * Only creation, resume and pause are forwarded; this and the other empty callbacks do
     * nothing.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            Logger logger = Logs.logger;
            String tag = "Session";
            StringBuilder message = new StringBuilder().append("Activity ");
            Class cls = activity.getClass();
            logger.trace(tag, message.append(cls.getSimpleName()).append(" was resumed.").toString());
            SessionLifecycleListener lifecycleListener = listener;
            // A null listener throws here and is handled by the catch below, like any other
            // failure.
            Objects.requireNonNull(lifecycleListener);
            // Only the simple class name is sent, so activities with the same simple name in
            // different packages look identical downstream.
            String activityName = activity.getClass().getSimpleName();
            // The listener's filter drops a name equal to the last recorded one, so resumes A, A,
            // B leave sessionActivityNames as [A, B].
            lifecycleListener.pendingNames.accept(activityName);
        } catch (Throwable error) {
            String message = "Unhandled error occurred in Corvana Main Thread";
            Logs.logger.wtf(message, new MetrixUnhandledException(error));
            CrashComponent crashComponent = ComponentHolder.crashComponent;
            if (crashComponent != null) {
                CrashReporter reporter = crashComponent.crashReporter();
                if (reporter != null) {
                    reporter.report(error, message);
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            Logger logger = Logs.logger;
            String tag = "Session";
            StringBuilder message = new StringBuilder().append("Activity ");
            Class cls = activity.getClass();
            logger.trace(tag, message.append(cls.getSimpleName()).append(" was paused.").toString());
            SessionLifecycleListener lifecycleListener = listener;
            Objects.requireNonNull(lifecycleListener);
            String activityName = activity.getClass().getSimpleName();
            // Pauses use a separate relay from resumes, and no deduplication is applied to them
            // here.
            lifecycleListener.pendingActivities.accept(activityName);
        } catch (Throwable error) {
            String message = "Unhandled error occurred in Corvana Main Thread";
            Logs.logger.wtf(message, new MetrixUnhandledException(error));
            CrashComponent crashComponent = ComponentHolder.crashComponent;
            if (crashComponent != null) {
                CrashReporter reporter = crashComponent.crashReporter();
                if (reporter != null) {
                    reporter.report(error, message);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * ComponentFactory builds this with kind 0, passing the SessionLifecycleListener from its
     * source provider.
     */
    public ActivityLifecycleListener(SessionLifecycleListener metrixAppLifecycleListener) {
        listener = metrixAppLifecycleListener;
    }

}
