/*
 * Ordinals carry the severity order, so reordering the constants changes which entries pass a
 * logger.
 */
package level;

/**
 * Log levels in rising order of severity; a logger passes entries at or above its minLevel.
 */
public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR, WTF
}
