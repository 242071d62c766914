/*
 * Listens to every EventBus event and republishes most of them with code 3 through the registry's
 * publisher, as a bundle holding the context, timestamp and parameters.
 */
package app.analytics;

import android.os.Bundle;

import events.EventBus;

import relay.BundlePublisher;

public final class AnalyticsEventListener implements EventBus.Listener {
	public final AnalyticsListenerRegistry registry;


	public AnalyticsEventListener(final AnalyticsListenerRegistry registry) {
		this.registry = registry;
	}

	@Override
  public final void onEvent(final String name, final String context, final Bundle params, final long timestamp) {
    // The exclusion list is matched against context, which is also what the bundle stores under
    // "name".
    if (name == null || name.equals("crash") || ExcludedEvents.NAMES.contains(context)) {
      return;
    }

		final Bundle event = new Bundle();
    event.putString("name", context);
    event.putLong("timestampInMillis", timestamp);
		event.putBundle("params", params);

    ((BundlePublisher) registry.publisher).publish(3, event);
	}
}
