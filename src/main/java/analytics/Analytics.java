/*
 * Forwards event slugs and payment amounts to the analytics component held in ComponentRegistry.
 * Each call runs inside StreamUtils.runOnCpu. While the registry field is null, calls are dropped
 * rather than queued.
 */
package analytics;

import di.MetrixComponent;

import ir.dorravo.internal.StreamUtils;

import kotlin.Unit;

import java.util.Collections;

import registry.ComponentRegistry;

/**
 * The app's event facade: records the screens' event slugs and payments through the analytics
 * SDK. Does nothing until the SDK is started.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String slug) {
        // The field is read once into a local, so the lambda uses the component seen at call time.
        MetrixComponent component = ComponentRegistry.metrixComponent;
        if (component != null) {
            StreamUtils.runOnCpu(() -> {
                component.parcelDependencies().newEvent(slug, Collections.emptyMap());
                return Unit.INSTANCE;
            });
        }
    }

    /** A payment of the given amount, in rials. */
    public static void logEventWithAmount(String slug, double amount) {
        MetrixComponent component = ComponentRegistry.metrixComponent;
        if (component != null) {
            StreamUtils.runOnCpu(() -> {
                // The currency code is always IRR.
                component.parcelDependencies().newRevenue(slug, amount, "IRR");
                return Unit.INSTANCE;
            });
        }
    }
}
