package app.session;

import app.preferences.AppMetadata;
import app.preferences.PreferenceRepository;
import app.preferences.PreferenceStore;

public final class SessionInfoProvider implements uc.a_2 {

    public final uc.a_2 source;
    public final int kind;

    public SessionInfoProvider(uc.a_2 source, int kind) {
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
                PreferenceRepository preferenceRepo = (PreferenceRepository) this.source.get();
                return new AppMetadata(preferenceRepo);
        }
    }
}
