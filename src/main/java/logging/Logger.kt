package logging

import schedulers.Schedulers
import java.util.Calendar
import reactive.Scheduler
import level.LogLevel

/**
 * Logs go through enqueue, which filters by minLevel and hands each entry to the appenders and
 * then to the parent, if one is set.
 */
internal open class Logger {

    /**
     * Always null here, so forwarding to a parent never happens from this class.
     */
    val parent: Logger? = null
    var minLevel: LogLevel = LogLevel.INFO

    private val contexts: MutableMap<String, String> = mutableMapOf()
    private var scheduler: Scheduler
    private val appenders: MutableList<Appender> = mutableListOf()
    private val tagData: MutableMap<String, MutableMap<String, Any>> = mutableMapOf()

    init {
        scheduler = Schedulers.computation()
    }

    fun newErrorEntry(): LogEntry {
        return LogEntry(level = LogLevel.ERROR)
    }

    fun newWarnEntry(): LogEntry {
        return LogEntry(level = LogLevel.WARN)
    }

    /**
     * The tag becomes the only initial tag, and the vararg pairs become the entry's logData; an
     * empty vararg gives an empty map and a duplicate key keeps its last value.
     */
    internal fun error(tag: String, message: String?, throwable: Throwable?, vararg data: Pair<String, Any?>) {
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

    internal fun exception(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        level = LogLevel.ERROR,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    internal fun warn(tag: String, message: String?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.WARN,
                        logData = data.toMap()
                )
        )
    }

    internal fun wtf(tag: String, throwable: Throwable?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        level = LogLevel.WTF,
                        throwable = throwable,
                        logData = data.toMap()
                )
        )
    }

    internal fun info(tag: String, message: String?, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.INFO,
                        logData = data.toMap()
                )
        )
    }

    internal fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.TRACE,
                        logData = data.toMap()
                )
        )
    }

    internal fun reportError(tag: String, message: String, vararg data: Pair<String, Any?>) {
        enqueue(
                LogEntry(
                        tags = mutableSetOf(tag),
                        message = message,
                        level = LogLevel.ERROR,
                        logData = data.toMap()
                )
        )
    }

    internal fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) {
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

    private fun enqueue(entry: LogEntry) {
        synchronized(this) {
            // Entries below minLevel are dropped here under the lock, before any appender or
            // parent sees them; dispatch checks minLevel again because a scheduled entry runs
            // later, after minLevel may have changed.
            if (entry.level >= minLevel) {
                // Entries with a timestamp go through the scheduler, the rest are dispatched right away
                if (entry.timestamp != null) {
                    // Nothing in this class sets timestamp, so entries built by the helper methods
                    // keep it null and are dispatched inline on the calling thread while the lock
                    // on this logger is held.
                    scheduler.scheduleDirect { dispatch(entry) }
                } else {
                    dispatch(entry)
                }
            }
        }
    }


    /**
     * Every appender receives the same entry instance, in insertion order, before the parent sees
     * it.
     */
    private fun dispatch(rootEntry: LogEntry) {
        if (rootEntry.level >= minLevel) {
            appenders.forEach {
                it.append(rootEntry)
            }
            // Forwarding calls the parent's enqueue, so the parent's own minLevel filters the
            // entry again and the parent's lock is taken while this logger's lock may still be
            // held.
            parent?.enqueue(rootEntry)
        }
    }

    /**
     * Inner class: each entry holds a reference to the Logger that created it.
     */
    internal open inner class LogEntry(
        open var message: String? = "",
        val tags: MutableSet<String> = mutableSetOf(),
        val level: LogLevel,
        open var throwable: Throwable? = null,
        var fallbackLevel: LogLevel? = null,
        var logData: Map<String, Any?> = emptyMap()

    ) {
        var callback: ((batch: BatchLogEntry) -> Unit)? = null

        var timeMillis: Long? = null
        var timestamp: String? = null

        fun withMessage(value: String): LogEntry {
            return apply { this.message = value }
        }

        init {
            val now = Calendar.getInstance().time
        }


        fun withPendingCount(pendingCount: Any?): LogEntry {
            return apply {
                // An immutable map, such as the default emptyMap() or the result of toMap(), is
                // copied into a mutable map once, so the cast below succeeds and the caller's map
                // is left unchanged.
                logData.let { if (it !is MutableMap) logData = it.toMutableMap() }

                (logData as MutableMap<String, Any?>).put("Pending Count", pendingCount)
            }
        }

        fun addTags(vararg tags: String): LogEntry {
            return apply {
                // Tags are a set, so a duplicate tag is stored only once.
                this.tags.addAll(tags)
            }
        }
    }

    /**
     * Carries a list of entries; its logData stays empty.
     */
    internal inner class BatchLogEntry(
        val entries: List<LogEntry>,
        message: String?,
        tags: MutableSet<String>,
        level: LogLevel,
        throwable: Throwable?,
        fallbackLevel: LogLevel?
    ) : LogEntry(
            message = message,
            tags = tags,
            level = level,
            throwable = throwable,
            fallbackLevel = fallbackLevel
    )
}
