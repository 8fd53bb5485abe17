package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

final class s extends i {
    private final Set<Class<?>> a;
    private final Set<Class<?>> b;
    private final Set<Class<?>> c;
    private final b_2 d;

    static final class a implements d.b.c.e.c_2 {
        private final Set<Class<?>> types;
        private final d.b.c.e.c_2 subscriber;

        public a(Set<Class<?>> types, d.b.c.e.c_2 subscriber) {
            this.types = types;
            this.subscriber = subscriber;
        }

        @Override
        public <T> void a(Class<T> type, d.b.c.e.b_2<? super T> handler) {
            allow(type);
            this.subscriber.a(type, handler);
        }

        @Override
        public <T> void c(Class<T> type, Executor executor, d.b.c.e.b_2<? super T> handler) {
            allow(type);
            this.subscriber.c(type, executor, handler);
        }

        // Only the event types that the component publishes may be subscribed to.
        private void allow(Class<?> type) {
            if (!this.types.contains(type)) {
                throw new IllegalArgumentException(String.format("Subscribing to %s is not allowed.", type));
            }
        }
    }

    s(com.google.firebase.components.a<?> component, b_2 container) {
        // Dependencies are split by d() into types allowed through a() and types allowed only
        // through b().
        Set directTypes = new HashSet<>();
        Set providerTypes = new HashSet<>();
        for (e_2 dependency : component.f()) {
            if (dependency.d()) {
                directTypes.add(dependency.b());
            } else {
                providerTypes.add(dependency.b());
            }
        }
        // A non-empty h() makes c_2 itself requestable through a().
        if (!component.h().isEmpty()) {
            directTypes.add(d.b.c.e.c_2.class);
        }
        this.a = Collections.unmodifiableSet(directTypes);
        this.b = Collections.unmodifiableSet(providerTypes);
        this.c = component.h();
        this.d = container;
    }

    @Override
    public final <T> T a(Class<T> type) {
        // Any undeclared type throws, even when the container could supply it.
        if (!this.a.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
        }
        Object instance = this.d.a(type);
        // A c_2 request is wrapped in s.a, built from the h() set.
        return !type.equals(d.b.c.e.c_2.class) ? (T) instance : (T) new a(this.c, (d.b.c.e.c_2) instance);
    }

    @Override
    public final <T> d.b.c.f.a<T> b(Class<T> type) {
        // A type declared as a direct dependency is refused here.
        if (this.b.contains(type)) {
            return this.d.b(type);
        }
        throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", type));
    }
}
