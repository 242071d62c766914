/*
 * Provider whose kind picks the product: kind 0 builds a SessionInfo from a PreferenceStore
 * source, and any other kind builds an AppMetadata from an ApplicationInfoHelper source. If the
 * source type does not match, get throws a ClassCastException.
 */
package app.session;

import app.preferences.AppMetadata;
import app.preferences.ApplicationInfoHelper;
import app.preferences.PreferenceStore;

import javax.inject.Provider;

public final class SessionInfoProvider implements Provider {

    public final Provider source;
    public final int kind;

    public SessionInfoProvider(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PreferenceStore metrixStorage = (PreferenceStore) this.source.get();
                return new SessionInfo(metrixStorage);
            default:
                ApplicationInfoHelper preferenceRepo = (ApplicationInfoHelper) this.source.get();
                return new AppMetadata(preferenceRepo);
        }
    }
}
