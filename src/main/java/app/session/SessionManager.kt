package app.session

import android.content.Context
import app.core.MetrixConfig
import app.core.now
import app.logging.logger
import app.messaging.EventCourier
import app.preferences.MetrixStorage
import app.preferences.PersistedList
import app.preferences.Time
import app.signal.Signal
import ir.dorravo.session.SessionActivity
import java.util.concurrent.TimeUnit

class SessionManager(
    private val eventCourier: EventCourier,
    private val metrixConfig: MetrixConfig,
    private val appLifecycleListener: AppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage,
) {

    // Reuses the list already registered under this key so every holder shares one instance
    @Suppress("UNCHECKED_CAST")
    private val sessionFlow: PersistedList<SessionActivity> =
        if (metrixStorage.storedLists.containsKey("user_session_flow")) {
            // The cast is unchecked, so a list stored under this key with another element type
            // fails only later, when an element is read as SessionActivity.
            metrixStorage.storedLists["user_session_flow"] as PersistedList<SessionActivity>
        } else {
            metrixStorage.CollectionPreference<SessionActivity>().also {
                metrixStorage.storedLists["user_session_flow"] = it
            }
        }
    /**
     * Defaults to true until something writes false, so a fresh install counts as a first session.
     */
    private var firstSession: Boolean by app.preferences.BooleanPreference("is_first_session",true)
    /**
     * A zero timestamp stands for no recorded pause.
     */
    private var activityPauseTime: Time by app.preferences.ObjectPreference("activity_pause_time", Time(0, TimeUnit.MILLISECONDS), Time::class.java)
    private val firstSessionSignal = Signal<Boolean>()






    fun addActivity(activityName: String) {
        // Start and end are both set to the creation time and the duration starts at zero.
        val activity = SessionActivity(activityName, now(), now(), 0L)
        // Appends to the shared persisted list, so every holder of this key sees the new activity.
        sessionFlow += activity
        logger.debug("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

}
