/*
 * Wraps an Application reference; the static instance field is not assigned within this class.
 */
package app.repository;

import android.app.Application;

public final class SessionHolder {
    public static SessionHolder instance;
    public Application app;

    public SessionHolder(Application application) {
        this.app = application;
    }
}
