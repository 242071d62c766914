/*
 * Keeps an Application in a public field. The static instance field is only declared here, and
 * nothing in this class sets it.
 */
package app.repository;

import android.app.Application;

/**
 * Holds the Application that adviser request callbacks report through; callers create the shared
 * instance on first use.
 */
public final class AdvisorRepository {
    public static AdvisorRepository instance;
    public Application application;

    public AdvisorRepository(Application application) {
        this.application = application;
    }
}
