package app.session;

import app.core.SdkConfig;

public final class ComponentFactory implements uc.a_2 {

    public final int kind;
    public final uc.a_2 source;

    public ComponentFactory(uc.a_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // kind 0 builds an ActivityLifecycleListener from a SessionLifecycleListener source. Every
        // other value makes the source be read as SdkConfig, so kind must match what the source
        // provides.
        switch (this.kind) {
            case 0:
                SessionLifecycleListener lifecycleListener = (SessionLifecycleListener) this.source.get();
                return new ActivityLifecycleListener(lifecycleListener);

            default:
                SdkConfig config = (SdkConfig) this.source.get();
                return new SessionLifecycleListener(config);
        }
    }
}
