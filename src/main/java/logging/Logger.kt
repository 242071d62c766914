/*
 * Builds log entries at a chosen level, filters them against minLevel and hands each one that
 * passes to every registered appender. The level helpers wrap their arguments in a LogEntry with
 * one tag and pass it to enqueue. enqueue runs dispatch at once on the caller's thread, or on the
 * computation scheduler when the entry carries a timestamp. log holds batch entries that share an
 * aggregationKey for a time window and sends them on as one AggregatedEntry. Entries are inner
 * classes, so each one stays bound to the logger that made it.
 */
package logging

import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import io.reactivex.Scheduler
import level.LogLevel

open class Logger {

    val parent: Logger? = null
    /**
     * Checked in enqueue and again in dispatch, so a scheduled entry is dropped if minLevel was
     * raised before it ran.
     */
    var minLevel: LogLevel = LogLevel.INFO

    private val contexts: MutableMap<String, String> = mutableMapOf()
    /**
     * The computation pool runs both timestamped dispatches and the aggregation timers that log
     * sets.
     */
    private var scheduler: Scheduler
    private val appenders: MutableList<Appender> = mutableListOf()
    private val tagData: MutableMap<String, MutableMap<String, Any>> = mutableMapOf()

    init {
        scheduler = Schedulers.computation()
    }

    /** Receives every entry that passes the logger's level. */
    fun interface Appender {
        fun append(entry: LogEntry)
    }

    /**
     * Appenders are called in the order they were added, on whichever thread dispatch runs.
     */
    fun addAppender(appender: Appender) {
        appenders.add(appender)
    }

    /**
     * The entry is only built, not sent: the caller must pass it to enqueue itself.
     */
    fun newErrorEntry(): LogEntry {
        return LogEntry(level = LogLevel.ERROR)
    }

    /**
     * Meant for log(): set aggregationKey and aggregationTime before passing it in, or it is
     * enqueued directly.
     */
    fun newWarnEntry(): BatchLogEntry {
        return BatchLogEntry(level = LogLevel.WARN)
    }

    /**
     * Each helper tags the entry with its single tag; data.toMap() keeps the last value when a key
     * repeats.
     */
    fun error(tag: String, message: String?, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        level = LogLevel.ERROR,
                        message = message,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    fun error(tag: String, message: String?, vararg data: Pair<String, Any?>) {
        error(tag, message, null, *data)
    }

    /**
     * Passes no message, so the entry keeps LogEntry's default message of "" rather than null.
     */
    fun error(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        exception(tag, throwable, *data)
    }

    fun exception(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        level = LogLevel.ERROR,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    fun reportException(tag: String, throwable: Throwable?) {
        exception(tag, throwable)
    }

    fun warn(tag: String, message: String?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.WARN,
                        logData = data.toMap()
                )
        )
    }

    fun warn(tag: String, message: String?, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        warnWithThrowable(tag, message, throwable, *data)
    }

    fun wtf(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        level = LogLevel.WTF,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    fun info(tag: String, message: String?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.INFO,
                        logData = data.toMap()
                )
        )
    }

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.TRACE,
                        logData = data.toMap()
                )
        )
    }

    fun reportError(tag: String, message: String, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.ERROR,
                        logData = data.toMap()
                )
        )
    }

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.DEBUG,
                        logData = data.toMap()
                )
        )
    }

    fun warnWithThrowable(tag: String, message: String?, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.WARN,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    /**
     * Entries of a batch with an aggregationKey are held for aggregationTime; when more than one
     * arrives under the key in that window, they go out as one AggregatedEntry.
     */
    fun log(entry: BatchLogEntry) {
        // Without a key, the batch entry goes straight to enqueue and its aggregationTime is not
        // used.
        val key = entry.aggregationKey ?: return enqueue(entry)
        // The first entry for a key opens the window; the list's presence in pending marks the
        // window as open.
        synchronized(pending) {
            val waiting = pending[key]
            if (waiting != null) {
                // Later entries only join the list, so their own aggregationTime, tags and
                // aggregationMessage are never read.
                waiting.add(entry)
                return
            }
            pending[key] = mutableListOf(entry)
        }
        // The timer uses the first entry's aggregationTime in milliseconds.
        scheduler.scheduleDirect({
            // Removing the list under the lock closes the window; an entry arriving after this
            // opens a new one.
            val entries = synchronized(pending) { pending.remove(key) } ?: return@scheduleDirect
            if (entries.size == 1) {
                enqueue(entries[0])
            } else {
                // For example, three entries under "net" within the window become one
                // AggregatedEntry holding all three, with the first entry's level and tags.
                val aggregated = AggregatedEntry(entries, entry.level)
                aggregated.tags.addAll(entry.tags)
                // The callback of the first entry can fill in the merged entry's message; only
                // this callback is called.
                entry.aggregationMessage?.invoke(aggregated)
                enqueue(aggregated)
            }
        }, entry.aggregationTime, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private val pending: MutableMap<String, MutableList<BatchLogEntry>> = mutableMapOf()

    fun enqueue(entry: LogEntry) {
        // Holding the logger's lock means entries dispatched inline reach the appenders one at a
        // time.
        synchronized(this) {
            if (entry.level >= minLevel) {
                // Entries with a timestamp go through the scheduler, the rest are dispatched right away
                if (entry.timestamp != null) {
                    // The scheduled dispatch runs later on a computation thread, outside this
                    // lock.
                    scheduler.scheduleDirect { dispatch(entry) }
                } else {
                    dispatch(entry)
                }
            }
        }
    }


    private fun dispatch(rootEntry: LogEntry) {
        // Comparison uses LogLevel's ordering, the same test enqueue applies.
        if (rootEntry.level >= minLevel) {
            appenders.forEach {
                it.append(rootEntry)
            }
            // The entry goes to parent only after every local appender has run.
            parent?.enqueue(rootEntry)
        }
    }

    /**
     * Being an inner class, each entry holds its creating logger, which the logger property
     * exposes.
     */
    open inner class LogEntry(
        @JvmField var message: String? = "",
        @JvmField val tags: MutableSet<String> = mutableSetOf(),
        @JvmField val level: LogLevel,
        @JvmField var throwable: Throwable? = null,
        var fallbackLevel: LogLevel? = null,
        @JvmField var logData: Map<String, Any?> = emptyMap()

    ) {
        var callback: ((batch: BatchLogEntry) -> Unit)? = null

        var timeMillis: Long? = null
        var timestamp: String? = null

        val logger: Logger get() = this@Logger

        fun withMessage(value: String): LogEntry {
            return apply { this.message = value }
        }

        fun setMessage(value: String?) {
            this.message = value
        }

        init {
            val now = Calendar.getInstance().time
        }


        fun withPendingCount(pendingCount: Any?): LogEntry {
            return apply {
                // emptyMap() and single-pair maps are not HashMaps, so they are first copied into
                // a mutable map; that copy lets the cast below succeed.
                logData.let { if (it !is HashMap<*, *>) logData = it.toMutableMap() }

                // A logData that is already a HashMap is written in place rather than copied.
                @Suppress("UNCHECKED_CAST")
                (logData as MutableMap<String, Any?>).put("Pending Count", pendingCount)
            }
        }

        fun addTags(vararg tags: String): LogEntry {
            return apply {
                this.tags.addAll(tags)
            }
        }

        /**
         * For an entry at WARN with tag "net", message "timeout" and data code=5, this gives "WARN
         * [net] timeout {code=5}" when the level prints as WARN.
         */
        override fun toString(): String =
            "$level $tags ${message ?: ""} ${if (logData.isEmpty()) "" else logData.toString()}"
    }

    /**
     * An entry that may be merged with others logged under the same aggregationKey.
     */
    open inner class BatchLogEntry(level: LogLevel) : LogEntry(level = level) {
        /**
         * A null key means log() sends the entry on its own, without merging.
         */
        @JvmField var aggregationKey: String? = null
        /**
         * Window length in milliseconds, counted from the first entry under the key.
         */
        @JvmField var aggregationTime: Long = 0L
        /**
         * Called once per merged batch with the AggregatedEntry, just before it is enqueued.
         */
        @JvmField var aggregationMessage: ((AggregatedEntry) -> Unit)? = null
    }

    /**
     * Carries the entries merged under one aggregation key; its logData stays empty.
     */
    inner class AggregatedEntry(
        @JvmField val aggregatedEntries: List<BatchLogEntry>,
        level: LogLevel
    ) : BatchLogEntry(level)

    companion object {
        /** The one logger of the SDK. */
        @JvmField
        val INSTANCE = Logger()
    }
}
