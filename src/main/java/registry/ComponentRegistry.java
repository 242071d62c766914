/*
 * Holds one static MetrixComponent field; the private constructor prevents instances.
 */
package registry;

import di.MetrixComponent;

/**
 * Holds the SDK's component once it is started.
 */
public final class ComponentRegistry {
    public static MetrixComponent metrixComponent;

    private ComponentRegistry() {
    }
}
