package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class s extends i {
    private final Set<Class<?>> a;
    private final Set<Class<?>> b;
    private final Set<Class<?>> c;
    private final b_2 d;

    static final class a implements d.b.c.e.c_2 {
        public a(Set<Class<?>> types, d.b.c.e.c_2 subscriber) {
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
