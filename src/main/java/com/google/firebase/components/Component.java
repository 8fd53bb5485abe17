/*
 * Read-only description of a component: both sets are wrapped unmodifiable at construction, and
 * RestrictedComponentContainer reads them to decide what the component may request and subscribe
 * to.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/** A component: the dependencies that it declares and the event types that it publishes. */
final class Component<T> {
    private final Set<Dependency> dependencies;
    private final Set<Class<?>> publishedEvents;

    Component(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        // The sets are wrapped rather than copied, so later changes to the passed sets still show
        // through.
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    Set<Dependency> getDependencies() {
        return dependencies;
    }

    Set<Class<?>> getPublishedEvents() {
        return publishedEvents;
    }
}
