/*
 * Stores the Application given at construction. The static instance field starts null, and this
 * class never assigns it.
 */
package app.repository;

import android.app.Application;

/**
 * Holds the Application that adviser request callbacks report through; callers create the shared
 * instance on first use.
 */
public final class AppRepository {
    public static AppRepository instance;
    public Application application;

    public AppRepository(Application application) {
        this.application = application;
    }
}
