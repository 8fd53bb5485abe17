/*
 * Implemented by EventBus, where publish only queues until the flush call.
 */
package com.google.firebase.events;

/** Publishes events to the handlers subscribed for their type. */
public interface Publisher {
    void publish(Event<?> event);
}
