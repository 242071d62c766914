package app.session

import android.content.Context
import app.core.CoreUtils
import app.preferences.PreferenceStore
import app.preferences.Time
import com.jakewharton.rxrelay2.PublishRelay
import ir.dorravo.dispatch.DispatchConsumer
import ir.dorravo.dispatch.ParcelDependencies
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixSchedulers
import ir.dorravo.internal.StreamUtils
import ir.dorravo.session.SessionActivity
import logging.logger
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

/**
 * Keeps the user session: the flow of activities shown, its start and its end after the app has
 * stayed paused for the session end threshold.
 */
class SessionManager(
    @JvmField val eventCourier: ParcelDependencies,
    @JvmField val metrixConfig: MetrixConfig,
    @JvmField val appLifecycleListener: SessionLifecycleListener,
    @JvmField val sessionIdProvider: SessionInfo,
    @JvmField val context: Context,
    @JvmField val lastSessionHolder: SessionEndStorage,
    metrixStorage: PreferenceStore,
) {

    // Reuses the list already registered under this key so every holder shares one instance
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val sessionFlow: PreferenceStore.PersistedList<SessionActivity> =
        if (metrixStorage.writers.containsKey("user_session_flow")) {
            // The cast is unchecked, so a list stored under this key with another element type
            // fails only later, when an element is read as SessionActivity.
            metrixStorage.writers["user_session_flow"] as PreferenceStore.PersistedList<SessionActivity>
        } else {
            metrixStorage.PersistedList<SessionActivity>().also {
                metrixStorage.writers["user_session_flow"] = it
            }
        }

    @JvmField
    val firstSessionStorage = metrixStorage.BooleanPreference("is_first_session", true)

    /**
     * A zero timestamp stands for no recorded pause.
     */
    @JvmField
    val activityPauseTimeStorage: PreferenceStore.ObjectPreference<Time> =
        metrixStorage.ObjectPreference<Time>("activity_pause_time", Time(0, TimeUnit.MILLISECONDS), Time::class.java)

    /**
     * Defaults to true until something writes false, so a fresh install counts as a first session.
     */
    var firstSession: Boolean
        get() = firstSessionStorage.getValue(properties[0]) as Boolean
        set(value) = firstSessionStorage.setValue(properties[0], value)

    var activityPauseTime: Time
        get() = activityPauseTimeStorage.getValue(properties[1]) as Time
        set(value) = activityPauseTimeStorage.setValue(properties[1], value)

    /** Emits true once, when the first session of this install starts. */
    @JvmField
    val firstSessionSignal: PublishRelay<Boolean> = PublishRelay.create()

    init {
        StreamUtils.subscribeStream(
            appLifecycleListener.pendingNames.observeOn(MetrixSchedulers.cpu).concatMap(SessionActivityHandler(this, 0)),
            arrayOf("Session")
        ) { }
        StreamUtils.subscribeStream(
            appLifecycleListener.pendingActivities.observeOn(MetrixSchedulers.cpu).concatMap(SessionActivityHandler(this, 1)),
            arrayOf("Session")
        ) { }
    }

    fun addActivity(activityName: String) {
        // Start and end are both set to the creation time and the duration starts at zero.
        val activity = SessionActivity(activityName, CoreUtils.now(), CoreUtils.now(), 0L)
        // Appends to the shared persisted list, so every holder of this key sees the new activity.
        sessionFlow += activity
        logger.debug("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    /**
     * A resume keeps the session alive: it cancels a pending end, starts a new session if the
     * last one ended, and adds the activity to the flow (or restarts its clock if it is the last
     * one shown).
     */
    fun onActivityResumed(activityName: String) {
        SessionErrorLogger(this, 2).accept(null)
        if (sessionIdProvider.needsNewNumber) {
            sessionIdProvider.renewSession()
            eventCourier.sessionStart()
            if (firstSession) {
                firstSession = false
                firstSessionSignal.accept(true)
            }
        }
        if (sessionFlow.isNotEmpty() && sessionFlow.last().name == activityName) {
            sessionFlow.last().startTime = CoreUtils.now()
            sessionFlow.notifyChange()
        } else {
            addActivity(activityName)
        }
    }

    /** A pause records its time and schedules the session end detector. */
    fun onActivityPaused() {
        activityPauseTime = CoreUtils.now()
        DispatchConsumer(this, 1).accept(true)
    }

    /** Sends the session's stop event and resets it, so the next resume starts a new session. */
    fun endSession() {
        if (sessionIdProvider.needsNewNumber || sessionFlow.isEmpty()) {
            return
        }
        SessionEndLogger(this, 0).accept(null)
        eventCourier.sessionStop(sessionFlow)
        SessionResetTask(this).run()
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(SessionManager::firstSession, SessionManager::activityPauseTime)
    }
}
