package app.session;

import ir.dorravo.internal.MetrixLifecycle;

import javax.inject.Provider;

public final class ComponentFactory implements Provider {

    public final int kind;
    public final Provider source;

    public ComponentFactory(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // kind 0 builds an ActivityLifecycleListener from a SessionLifecycleListener source. Every
        // other value makes the source be read as MetrixLifecycle, so kind must match what the
        // source provides.
        switch (this.kind) {
            case 0:
                SessionLifecycleListener lifecycleListener = (SessionLifecycleListener) this.source.get();
                return new ActivityLifecycleListener(lifecycleListener);

            default:
                MetrixLifecycle config = (MetrixLifecycle) this.source.get();
                return new SessionLifecycleListener(config);
        }
    }
}
