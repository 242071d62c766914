package ir.dorravo.dispatch;

import app.session.SessionEndStorage;
import app.session.SessionInfo;

import ir.dorravo.UserConfiguration;
import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;

/**
 * Holds only four of the six constructor arguments; the lifecycle and user configuration are
 * accepted but never kept.
 */
public final class ParcelDependencies {
    public final PostOffice postOffice;
    public final SessionInfo sessionIdProvider;
    public final MetrixConfig metrixConfig;
    public final SessionEndStorage lastSessionHolder;

    /**
     * The extra parameters keep this signature in line with ParcelDependenciesFactory, which
     * passes all six.
     */
    public ParcelDependencies(PostOffice postOffice, SessionInfo sessionIdProvider,
                              MetrixLifecycle lifecycle, MetrixConfig metrixConfig, UserConfiguration userConfiguration,
                              SessionEndStorage lastSessionHolder) {
        this.postOffice = postOffice;
        this.sessionIdProvider = sessionIdProvider;
        this.metrixConfig = metrixConfig;
        this.lastSessionHolder = lastSessionHolder;
    }
}
