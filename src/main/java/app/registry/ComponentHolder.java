/*
 * A static, changeable slot for the crash component; it stays null until something assigns it.
 */
package app.registry;

import app.crash.CrashComponent;

/**
 * Holds the crash component once the SDK is started.
 */
public final class ComponentHolder {
    public static CrashComponent crashComponent;

    private ComponentHolder() {
    }
}
