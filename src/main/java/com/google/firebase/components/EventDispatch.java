/*
 * Runnable holding one handler entry and one event; when an executor runs it, it calls
 * EventBus.handle, which invokes the entry's handler. EventBus.publish picks the executor.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;

import java.util.Map;

/**
 * Binds one handler entry to one event so the handler can run on that entry's executor.
 */
final class EventDispatch implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    private EventDispatch(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable of(Map.Entry entry, Event event) {
        return new EventDispatch(entry, event);
    }

    @Override
    public final void run() {
        EventBus.handle(this.entry, this.event);
    }
}
