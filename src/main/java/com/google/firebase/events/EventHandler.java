/*
 * EventBus calls handle on the executor chosen when the handler was subscribed.
 */
package com.google.firebase.events;

/** Handles the events of one type. */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
