package ir.dorravo.dispatch;

import ir.dorravo.di.ComponentProvider;

public final class ObjectProvider implements ComponentProvider {
    public static final class Holder {
        /**
         * Shared instance, created when Holder is first used.
         */
        public static final ObjectProvider instance;

        static {
            instance = new ObjectProvider();
        }
    }

    @Override
    public final Object get() {
        // Each get() returns a new ParcelStamper instead of a shared one.
        return new ParcelStamper();
    }

}
