package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/** A component: the dependencies that it declares and the event types that it publishes. */
final class a<T> {
    private final Set<e_2> dependencies;
    private final Set<Class<?>> publishedEvents;

    a(Set<e_2> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    Set<e_2> f() {
        return dependencies;
    }

    Set<Class<?>> h() {
        return publishedEvents;
    }
}
