/*
 * Logger appender that writes each entry through android.util.Log.println, with the tag prefixed
 * by "Metrix/".
 */
package logging;

import android.util.Log;

import level.LogLevel;

/**
 * Writes log entries to logcat, under the entry's first tag, at the matching priority.
 */
public final class LogcatAppender implements Logger.Appender {
    @Override
    public void append(Logger.LogEntry entry) {
        // When there are several tags, only the first in iteration order is used; an entry with no
        // tags falls back to "Metrix".
        String tag = entry.tags.isEmpty() ? "Metrix" : entry.tags.iterator().next();
        // A null message becomes empty text, and logData is appended after a space only when it
        // has entries.
        String text = (entry.message != null ? entry.message : "")
                + (entry.logData.isEmpty() ? "" : " " + entry.logData);
        int priority;
        switch (entry.level) {
            case TRACE: priority = Log.VERBOSE; break;
            case DEBUG: priority = Log.DEBUG; break;
            case INFO: priority = Log.INFO; break;
            case WARN: priority = Log.WARN; break;
            // ERROR and WTF both fall here and log at Log.ERROR. Example: a WARN entry tagged
            // "Event" goes out as Log.WARN under "Metrix/Event".
            default: priority = Log.ERROR; break;
        }
        if (entry.throwable != null) {
            text = text + "\n" + Log.getStackTraceString(entry.throwable);
        }
        Log.println(priority, "Metrix/" + tag, text);
    }
}
