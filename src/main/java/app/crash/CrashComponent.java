/*
 * Creates one CrashReporter with the component and returns that same instance on every call.
 */
package app.crash;

import app.reporting.CrashReporter;

/**
 * Gives the SDK's crash reporter.
 */
public final class CrashComponent {
    private final CrashReporter reporter = new CrashReporter();

    public final CrashReporter crashReporter() {
        return reporter;
    }
}
