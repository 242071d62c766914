/*
 * Holds a set of blocked context names, which starts empty, and a publisher, and registers an
 * EventForwarder that reads both.
 */
package app.analytics;

import connector.EventRelay;

import events.EventBus;

import java.util.HashSet;

public final class EventFilter {

  public final HashSet<String> blockedEvents;
  public final EventRelay.Publisher publisher;

  public EventFilter(EventBus eventBus, EventRelay.Publisher publisher) {
    this.publisher = publisher;

    eventBus.register(new EventForwarder(this));
    blockedEvents = new HashSet<>();
  }
}
