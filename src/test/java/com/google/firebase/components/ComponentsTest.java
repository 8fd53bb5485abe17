package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** Job 14: the event bus, the lazy provider and the restricted container. */
public class ComponentsTest {
    private final List<String> seen = new ArrayList<>();
    private final Executor direct = Runnable::run;
    private final o bus = new o(direct);

    /** Holds "name" for String, the bus as subscriber, and 42 behind a provider for Integer. */
    private final b_2 base = new b_2() {
        @Override
        public <T> T a(Class<T> type) {
            return type.cast(type == d.b.c.e.c_2.class ? bus : "name");
        }

        @Override
        public <T> d.b.c.f.a<T> b(Class<T> type) {
            return () -> type.cast(42);
        }
    };

    private s restricted(Set<Class<?>> published) {
        return new s(new a<>(Set.of(new e_2(String.class, true), new e_2(Integer.class, false)), published), base);
    }

    private static <T> d.b.c.e.a<T> event(Class<T> type, T payload) {
        return new d.b.c.e.a<>(type, payload);
    }

    @Test
    public void componentGetsItsDependenciesOnceAndHearsQueuedEvents() {
        s container = restricted(Set.of(String.class));
        int[] runs = {0};
        q<String> lazy = new q<>(c -> {
            runs[0]++;
            return c.a(String.class) + c.b(Integer.class).get();
        }, container);
        bus.b(event(String.class, "early"));
        d.b.c.e.c_2 subscriber = container.a(d.b.c.e.c_2.class);
        subscriber.a(String.class, e -> seen.add(e.b()));
        assertTrue(seen.isEmpty());
        bus.e();
        bus.b(event(String.class, "late"));
        assertEquals(List.of("early", "late"), seen);
        assertEquals("name42", lazy.get());
        assertEquals("name42", lazy.get());
        assertEquals(1, runs[0]);
    }

    @Test
    public void eventsReachOnlyHandlersOfTheirExactType() {
        bus.e();
        bus.a(Object.class, e -> seen.add("object"));
        bus.a(CharSequence.class, e -> seen.add("chars"));
        bus.a(String.class, e -> seen.add("string " + e.b()));
        bus.b(event(String.class, "x"));
        bus.e();
        assertEquals(List.of("string x"), seen);
    }

    @Test
    public void subscribingAgainReplacesTheExecutor() {
        bus.e();
        d.b.c.e.b_2<String> handler = e -> seen.add(e.b());
        bus.c(String.class, command -> seen.add("first executor"), handler);
        bus.c(String.class, command -> {
            seen.add("second executor");
            command.run();
        }, handler);
        bus.b(event(String.class, "x"));
        assertEquals(List.of("second executor", "x"), seen);
    }

    @Test
    public void restrictedContainerRefusesUndeclaredRequests() {
        s container = restricted(Set.of(String.class));
        assertThrows(IllegalArgumentException.class, () -> container.a(Integer.class));
        assertThrows(IllegalArgumentException.class, () -> container.a(Long.class));
        assertThrows(IllegalArgumentException.class, () -> container.b(String.class));
        assertEquals(Integer.valueOf(42), container.b(Integer.class).get());
        assertThrows(IllegalArgumentException.class, () -> restricted(Collections.emptySet()).a(d.b.c.e.c_2.class));
    }

    @Test
    public void restrictedSubscriberTakesOnlyPublishedTypes() {
        d.b.c.e.c_2 subscriber = restricted(Set.of(String.class)).a(d.b.c.e.c_2.class);
        assertThrows(IllegalArgumentException.class, () -> subscriber.a(Integer.class, e -> seen.add("a")));
        assertThrows(IllegalArgumentException.class, () -> subscriber.c(Integer.class, direct, e -> seen.add("c")));
        bus.e();
        bus.b(event(Integer.class, 1));
        assertTrue(seen.isEmpty());
    }

    @Test
    public void factoryResultIsKeptEvenWhenNull() {
        int[] runs = {0};
        q<String> lazy = new q<>(c -> {
            runs[0]++;
            return null;
        }, base);
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, runs[0]);
    }
}
