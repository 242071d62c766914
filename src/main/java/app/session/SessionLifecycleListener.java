package app.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import ir.dorravo.internal.MetrixLifecycle;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.internal.StreamUtils;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;

import logging.Logger;
import logging.Logs;

/**
 * Receives the callbacks of {@link ActivityLifecycleListener} and publishes activity resumes,
 * activity pauses and deeplinks. Names of newly resumed activities are kept in
 * {@link #sessionActivityNames}.
 */
public final class SessionLifecycleListener {

    public final PublishRelay<String> pendingNames;

    public final PublishRelay<Uri> deeplinkUris;

    public final PublishRelay<String> pendingActivities;

    public ArrayList<String> sessionActivityNames;

    public final void logActivityLaunch(Activity activity) {
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        // Only ACTION_VIEW intents count as deeplinks. A missing action, or any other action, is
        // logged as a normal launch.
        if (action != null && action.equals("android.intent.action.VIEW")) {
            Logger logger = Logs.logger;
            Pair[] details = new Pair[2];
            details[0] = new Pair<>("action", action);
            Intent launchIntent = activity.getIntent();
            String data = String.valueOf(launchIntent.getData());
            details[1] = new Pair<>("data", data);
            logger.debug("Session", "activity launched by a deeplink", details);

            Intent deeplinkIntent = activity.getIntent();
            Uri uri = deeplinkIntent.getData();
            // A VIEW intent can carry no data; only a non-null Uri is published on deeplinkUris.
            if (uri != null) {
                deeplinkUris.accept(uri);
            } else {
                logger.debug("Session", "deeplink intent data was null");
            }
        } else {
            Logs.logger.debug("Session", "activity launched normally");
        }

    }

    public SessionLifecycleListener(MetrixLifecycle config) {
        pendingNames = PublishRelay.create();
        deeplinkUris = PublishRelay.create();
        pendingActivities = PublishRelay.create();
        sessionActivityNames = new ArrayList<>();

        // Resume names are observed on the SDK's cpu scheduler, so the filter and handler below run
        // there and not on the callback thread.
        Observable<String> resumes = pendingNames.observeOn(MetrixSchedulers.cpu);
        // Lets through only activities that differ from the last one in sessionActivityNames
        Predicate<String> isNewActivity = new Predicate<String>() {
            @Override
            public final boolean test(String o) {
                String activityName = (String) o;
                // With an empty list, every name passes. Otherwise a name equal to the last
                // recorded one is dropped, so repeated resumes of the same activity produce no new
                // entry.
                if (!sessionActivityNames.isEmpty()) {
                    if (kotlin.collections.CollectionsKt.last(sessionActivityNames).equals(activityName)) {
                        return false;
                    }
                }
                return true;
            }
        };
        Observable<String> newActivities = resumes.filter(isNewActivity);
        Consumer<String> onNewActivity = new Consumer<String>() {
            @Override
            public final void accept(String o) {
                String activityName = (String) o;
                sessionActivityNames.add(activityName);
                // config is notified once for each activity that passed the filter, after the
                // append.
                config.onNewActivity();
            }
        };
        StreamUtils.subscribeStream(newActivities.doOnNext(onNewActivity), new String[0], it -> Unit.INSTANCE);
    }

}
