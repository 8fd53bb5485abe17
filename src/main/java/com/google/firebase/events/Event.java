/*
 * Pair of a Class and a payload held in final fields; EventBus finds handlers by getType() alone,
 * so the payload's runtime class does not affect delivery.
 */
package com.google.firebase.events;

/** An event: its type, by which handlers are found, and its payload. */
public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public Class<T> getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
