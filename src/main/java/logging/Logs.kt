@file:JvmName("Logs")

package logging

/** The SDK's one logger. */
@JvmField
val logger: Logger = Logger.INSTANCE
