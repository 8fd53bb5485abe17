/*
 * Gives a component a view of another container that admits only what its Component declares. The
 * constructor sorts the declared dependencies into types allowed through get() and types allowed
 * through getProvider(); each request is checked against these sets before it is forwarded. A
 * Subscriber handed out is guarded so that subscriptions, too, stay within the component's
 * published event types.
 */
package com.google.firebase.components;

import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

final class RestrictedComponentContainer extends AbstractComponentContainer {
    private final Set<Class<?>> allowedDirectInterfaces;
    private final Set<Class<?>> allowedProviderInterfaces;
    /**
     * The component's published event types, reused as the allow-list of every
     * RestrictedSubscriber handed out.
     */
    private final Set<Class<?>> allowedPublishedEvents;
    /**
     * Supplies the actual instances; this class only checks requests before forwarding them.
     */
    private final ComponentContainer delegateContainer;

    /**
     * Both subscribe overloads check the type before forwarding, so a refused subscription never
     * reaches the wrapped subscriber.
     */
    static final class RestrictedSubscriber implements Subscriber {
        private final Set<Class<?>> types;
        private final Subscriber subscriber;

        public RestrictedSubscriber(Set<Class<?>> types, Subscriber subscriber) {
            this.types = types;
            this.subscriber = subscriber;
        }

        @Override
        public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
            allow(type);
            this.subscriber.subscribe(type, handler);
        }

        @Override
        public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
            allow(type);
            this.subscriber.subscribe(type, executor, handler);
        }

        // Only the event types that the component publishes may be subscribed to.
        private void allow(Class<?> type) {
            // Membership is by exact Class, so a subtype of a published event type is refused too.
            if (!this.types.contains(type)) {
                throw new IllegalArgumentException(String.format("Subscribing to %s is not allowed.", type));
            }
        }
    }

    /**
     * For example, dependencies String (direct) and Integer (not direct) with published events
     * {String} give a direct set {String, Subscriber} and a provider set {Integer}.
     */
    RestrictedComponentContainer(Component<?> component, ComponentContainer container) {
        // Dependencies are split by isDirectInjection() into types allowed through get() and types
        // allowed only through getProvider().
        Set directTypes = new HashSet<>();
        Set providerTypes = new HashSet<>();
        for (Dependency dependency : component.getDependencies()) {
            if (dependency.isDirectInjection()) {
                directTypes.add(dependency.getInterface());
            } else {
                providerTypes.add(dependency.getInterface());
            }
        }
        // A non-empty getPublishedEvents() makes Subscriber itself requestable through get().
        if (!component.getPublishedEvents().isEmpty()) {
            // Added to the direct set only, so getProvider(Subscriber.class) is still refused.
            directTypes.add(Subscriber.class);
        }
        this.allowedDirectInterfaces = Collections.unmodifiableSet(directTypes);
        this.allowedProviderInterfaces = Collections.unmodifiableSet(providerTypes);
        this.allowedPublishedEvents = component.getPublishedEvents();
        this.delegateContainer = container;
    }

    @Override
    public final <T> T get(Class<T> type) {
        // Any undeclared type throws, even when the container could supply it.
        if (!this.allowedDirectInterfaces.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
        }
        // The delegate is asked only after the check passes, so a refused request never reaches
        // it.
        Object instance = this.delegateContainer.get(type);
        // A Subscriber request is wrapped in RestrictedSubscriber, built from the published events.
        return !type.equals(Subscriber.class) ? (T) instance : (T) new RestrictedSubscriber(this.allowedPublishedEvents, (Subscriber) instance);
    }

    @Override
    public final <T> Provider<T> getProvider(Class<T> type) {
        // A type declared as a direct dependency is refused here.
        if (this.allowedProviderInterfaces.contains(type)) {
            return this.delegateContainer.getProvider(type);
        }
        // Reached for direct dependencies and for undeclared types alike; the message names the
        // Provider form of the type.
        throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", type));
    }
}
