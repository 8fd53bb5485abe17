/*
 * Drives EventBus, Lazy and RestrictedComponentContainer together using a direct executor, so
 * every handler runs on the test thread before publish returns and the seen list can be checked
 * right away. JUnit creates a new instance for each test, so each test gets a fresh bus and list
 * and no queued events or handlers carry over.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** The event bus, the lazy provider and the restricted container. */
public class ComponentsTest {
    private final List<String> seen = new ArrayList<>();
    /**
     * Runs each runnable immediately on the calling thread.
     */
    private final Executor direct = Runnable::run;
    private final EventBus bus = new EventBus(direct);

    /** Holds "name" for String, the bus as subscriber, and 42 behind a provider for Integer. */
    private final ComponentContainer base = new ComponentContainer() {
        @Override
        public <T> T get(Class<T> type) {
            // type.cast throws ClassCastException for any directly requested type other than
            // Subscriber or String, so the tests only ask get for those two.
            return type.cast(type == Subscriber.class ? bus : "name");
        }

        @Override
        public <T> Provider<T> getProvider(Class<T> type) {
            return () -> type.cast(42);
        }
    };

    private RestrictedComponentContainer restricted(Set<Class<?>> published) {
        // Every restricted container here declares String as a direct dependency and Integer as a
        // provider-only one; only the published events vary.
        return new RestrictedComponentContainer(new Component<>(Set.of(new Dependency(String.class, true), new Dependency(Integer.class, false)), published), base);
    }

    private static <T> Event<T> event(Class<T> type, T payload) {
        return new Event<>(type, payload);
    }

    @Test
    public void componentGetsItsDependenciesOnceAndHearsQueuedEvents() {
        RestrictedComponentContainer container = restricted(Set.of(String.class));
        // A one-element array lets the lambda count factory calls.
        int[] runs = {0};
        Lazy<String> lazy = new Lazy<>(c -> {
            runs[0]++;
            return c.get(String.class) + c.getProvider(Integer.class).get();
        }, container);
        // Published while the bus still queues, so no handler sees it yet.
        bus.publish(event(String.class, "early"));
        Subscriber subscriber = container.get(Subscriber.class);
        // Subscribed through the restricted wrapper, which allows String because the component
        // publishes it.
        subscriber.subscribe(String.class, e -> seen.add(e.getPayload()));
        assertTrue(seen.isEmpty());
        // The flush replays "early" to the handler that is now registered; "late" then goes out
        // directly, giving the order early, late.
        bus.enablePublishingAndFlushPending();
        bus.publish(event(String.class, "late"));
        assertEquals(List.of("early", "late"), seen);
        // The factory combines a direct get and a provider get: "name" + 42 = "name42".
        assertEquals("name42", lazy.get());
        assertEquals("name42", lazy.get());
        // Two gets, one factory call.
        assertEquals(1, runs[0]);
    }

    @Test
    public void eventsReachOnlyHandlersOfTheirExactType() {
        // Enabled first so that dispatch is immediate.
        bus.enablePublishingAndFlushPending();
        bus.subscribe(Object.class, e -> seen.add("object"));
        bus.subscribe(CharSequence.class, e -> seen.add("chars"));
        bus.subscribe(String.class, e -> seen.add("string " + e.getPayload()));
        // Only the String handler runs, although String is also a CharSequence and an Object.
        bus.publish(event(String.class, "x"));
        // A second flush finds no queue and does nothing, so nothing is delivered twice.
        bus.enablePublishingAndFlushPending();
        assertEquals(List.of("string x"), seen);
    }

    @Test
    public void subscribingAgainReplacesTheExecutor() {
        bus.enablePublishingAndFlushPending();
        EventHandler<String> handler = e -> seen.add(e.getPayload());
        // This executor drops the runnable, so the handler would never run if this registration
        // were kept.
        bus.subscribe(String.class, command -> seen.add("first executor"), handler);
        bus.subscribe(String.class, command -> {
            seen.add("second executor");
            command.run();
        }, handler);
        bus.publish(event(String.class, "x"));
        // Only the second executor runs, and it runs the handler, giving its marker and then the
        // payload.
        assertEquals(List.of("second executor", "x"), seen);
    }

    @Test
    public void restrictedContainerRefusesUndeclaredRequests() {
        RestrictedComponentContainer container = restricted(Set.of(String.class));
        // Integer is provider-only, Long is undeclared, and String is direct-only, so all three
        // requests throw.
        assertThrows(IllegalArgumentException.class, () -> container.get(Integer.class));
        assertThrows(IllegalArgumentException.class, () -> container.get(Long.class));
        assertThrows(IllegalArgumentException.class, () -> container.getProvider(String.class));
        assertEquals(Integer.valueOf(42), container.getProvider(Integer.class).get());
        // With no published events, Subscriber is not in the direct set.
        assertThrows(IllegalArgumentException.class, () -> restricted(Collections.emptySet()).get(Subscriber.class));
    }

    @Test
    public void restrictedSubscriberTakesOnlyPublishedTypes() {
        Subscriber subscriber = restricted(Set.of(String.class)).get(Subscriber.class);
        // Both overloads refuse Integer because only String is published.
        assertThrows(IllegalArgumentException.class, () -> subscriber.subscribe(Integer.class, e -> seen.add("a")));
        assertThrows(IllegalArgumentException.class, () -> subscriber.subscribe(Integer.class, direct, e -> seen.add("c")));
        bus.enablePublishingAndFlushPending();
        // Nothing was registered for Integer, so publishing it reaches no handler.
        bus.publish(event(Integer.class, 1));
        assertTrue(seen.isEmpty());
    }

    @Test
    public void factoryResultIsKeptEvenWhenNull() {
        int[] runs = {0};
        Lazy<String> lazy = new Lazy<>(c -> {
            runs[0]++;
            // The null result must still be cached, which the UNINITIALIZED sentinel allows.
            return null;
        }, base);
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, runs[0]);
    }
}
