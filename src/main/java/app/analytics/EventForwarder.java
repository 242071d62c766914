/*
 * For each bus event whose context is in the owner's blockedEvents, publishes a bundle with code
 * 2. Its "events" entry is the context mapped through EventNameMapper, or the raw context when the
 * mapper returns null.
 */
package app.analytics;

import android.os.Bundle;

import events.EventBus;

import names.EventNameMapper;

import relay.BundlePublisher;

public final class EventForwarder implements EventBus.Listener {

	public final EventFilter owner;


	public EventForwarder(final EventFilter owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final String name, final String context, final Bundle params, final long timestamp) {
		if (owner.blockedEvents.contains(context)) {
			final Bundle forward = new Bundle();
			String mapped = EventNameMapper.map(context);
			if (mapped == null) {
				mapped = context;
			}
			forward.putString("events", mapped);
			((BundlePublisher) owner.publisher).publish(2, forward);
		}
	}
}
