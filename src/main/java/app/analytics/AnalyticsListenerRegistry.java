/*
 * Keeps the publisher and, when constructed, registers an AnalyticsEventListener on the bus that
 * publishes through it.
 */
package app.analytics;

import connector.EventRelay;

import events.EventBus;

public final class AnalyticsListenerRegistry {
  public final EventRelay.Publisher publisher;

  public AnalyticsListenerRegistry(EventBus eventBus, EventRelay.Publisher publisher) {
    this.publisher = publisher;

    eventBus.register(new AnalyticsEventListener(this));
  }
}
