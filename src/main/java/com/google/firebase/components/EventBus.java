/*
 * Delivers events to handlers grouped by event type, each handler running on the executor it was
 * subscribed with. Until enablePublishingAndFlushPending is called, publish only queues events;
 * that call replays them in order and switches publish to direct dispatch. Subscription and the
 * queue check happen under the object's lock, while handlers run outside it through EventDispatch
 * runnables given to each entry's executor.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Handlers are keyed by exact class; an event reaches only handlers registered under the class
 * that its getType() returns.
 */
class EventBus implements Subscriber, Publisher {
    private final Executor defaultExecutor;
    /**
     * The outer HashMap is only touched inside synchronized code; the inner maps are concurrent so
     * publish can iterate them after the lock is released.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap<>();
    // Events published before enablePublishingAndFlushPending() runs are held here; null once they
    // have been flushed.
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    /**
     * This executor runs handlers subscribed through subscribe(type, handler), which takes no
     * executor of its own.
     */
    EventBus(Executor executor) {
        this.defaultExecutor = executor;
    }

    /**
     * The returned set is a live view of a ConcurrentHashMap, so iterating it while subscribe()
     * adds handlers does not throw.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        // An event type with no subscribers yields an empty set, so publishing it does nothing.
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.handlerMap.get(event.getType());
        return handlers == null ? Collections.emptySet() : handlers.entrySet();
    }

    /**
     * Raw types let one static method serve every handler type; the entry's key is the handler and
     * its value the executor.
     */
    static void handle(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        // Uses defaultExecutor; the checks and replacement rules of the three-argument form apply.
        subscribe(type, this.defaultExecutor, handler);
    }

    public void publish(Event<?> event) {
        // A null event is refused before it could be queued.
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // While the queue exists, events are only stored. Dispatch happens outside the lock,
            // so slow executors never hold up registration.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
            // Each handler gets its own runnable on its own executor: with a direct executor,
            // handlers run one after another on the publishing thread before publish returns; with
            // a pooled executor, they may run at the same time.
            entry.getValue().execute(EventDispatch.of(entry, event));
        }
    }

    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        // The inner map is created on the first subscription to a type and never removed.
        if (!this.handlerMap.containsKey(type)) {
            this.handlerMap.put(type, new ConcurrentHashMap<>());
        }
        // Registering the same handler again replaces its executor rather than adding a second
        // entry.
        this.handlerMap.get(type).put((EventHandler<Object>) handler, executor);
    }

    final void enablePublishingAndFlushPending() {
        Queue<Event<?>> queue;
        synchronized (this) {
            // The queue is set to null under the lock before replay, so publish() calls made
            // during replay dispatch directly. A second call does nothing.
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            for (Event<?> event : queue) {
                // Each replayed event goes back through publish, which now dispatches because the
                // queue field is null; the ArrayDeque iterates from its head, so events keep the
                // order they were published in.
                publish(event);
            }
        }
    }
}
