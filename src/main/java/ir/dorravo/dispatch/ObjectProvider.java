/*
 * Supplies a new ParcelStamper on every get; Holder keeps one provider, created when Holder is
 * first loaded.
 */
package ir.dorravo.dispatch;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {
    public static final class Holder {
        public static final ObjectProvider instance;

        static {
            instance = new ObjectProvider();
        }
    }

    @Override
    public final Object get() {
        return new ParcelStamper();
    }

}
