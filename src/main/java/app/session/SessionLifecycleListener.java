package app.session;

import a8.y3_2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.AppThreads;
import app.core.CoreUtils;
import app.core.SdkConfig;

import java.util.ArrayList;

import logging.Logger;
import logging.Logs;

/**
 * Receives the callbacks of {@link ActivityLifecycleListener} and publishes activity resumes,
 * activity pauses and deeplinks. Names of newly resumed activities are kept in
 * {@link #sessionActivityNames}.
 */
public final class SessionLifecycleListener {

    public final eb.b_2<String> pendingNames;

    public final eb.b_2<Uri> deeplinkUris;

    public final eb.b_2<String> pendingActivities;

    public ArrayList<String> sessionActivityNames;

    public final void logActivityLaunch(Activity activity) {
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        // Only ACTION_VIEW intents count as deeplinks. A missing action, or any other action, is
        // logged as a normal launch.
        if (action != null && d9.e.b(action, "android.intent.action.VIEW")) {
            Logger logger = Logs.logger;
            wc.f_2[] details = new wc.f_2[2];
            details[0] = new wc.f_2<>("action", action);
            Intent launchIntent = activity.getIntent();
            String data = String.valueOf(launchIntent.getData());
            details[1] = new wc.f_2<>("data", data);
            logger.debug("Session", "activity launched by a deeplink", details);

            Intent deeplinkIntent = activity.getIntent();
            Uri uri = deeplinkIntent.getData();
            // A VIEW intent can carry no data; only a non-null Uri is published on deeplinkUris.
            if (uri != null) {
                deeplinkUris.e(uri);
            } else {
                logger.debug("Session", "deeplink intent data was null");
            }
        } else {
            Logs.logger.debug("Session", "activity launched normally");
        }

    }

    public SessionLifecycleListener(SdkConfig config) {
        pendingNames = new eb.b_2<>();
        deeplinkUris = new eb.b_2<>();
        pendingActivities = new eb.b_2<>();
        sessionActivityNames = new ArrayList<>();

        // Resume names are observed on AppThreads.scheduler, so the filter and handler below run
        // there and not on the callback thread.
        jb.h_2<String> resumes = pendingNames.g(AppThreads.scheduler);
        // Lets through only activities that differ from the last one in sessionActivityNames
        lb.d_2 isNewActivity = new lb.d_2() {
            @Override
            public final boolean e(Object o) {
                String activityName = (String) o;
                // With an empty list, every name passes. Otherwise a name equal to the last
                // recorded one is dropped, so repeated resumes of the same activity produce no new
                // entry.
                if (!sessionActivityNames.isEmpty()) {
                    if (d9.e.b((String) xc.n_2.q1(sessionActivityNames), activityName)) {
                        return false;
                    }
                }
                return true;
            }
        };
        tb.h_2 newActivities = new tb.h_2<>(resumes, isNewActivity);
        lb.b_2 onNewActivity = new lb.b_2() {
            @Override
            public final void e(Object o) {
                String activityName = (String) o;
                jb.a_2.c(new y3_2(SessionLifecycleListener.this, activityName, 3));
                // config is notified once for each activity that passed the filter, after the
                // append is scheduled.
                config.onNewActivity();
            }
        };
        nb.a_2.b_2 emptyConsumer = nb.a_2.c;
        CoreUtils.subscribeLogged(new tb.e<>(newActivities, onNewActivity, emptyConsumer), new String[0], null);
    }

}
