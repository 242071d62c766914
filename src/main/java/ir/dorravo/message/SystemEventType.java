/*
 * Names of the SDK's own messages, carried as SystemEvent.name.
 */
package ir.dorravo.message;

/**
 * Kinds of message the SDK sends about itself.
 */
public enum SystemEventType {
    FCM_TOKEN
}
