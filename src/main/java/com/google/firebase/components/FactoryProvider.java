/*
 * Uncached provider: each get calls the stored factory with the stored container, which is why
 * Lazy wraps it to make creation happen once.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class FactoryProvider implements Provider {
    private final ComponentFactory factory;
    private final ComponentContainer container;

    private FactoryProvider(ComponentFactory factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public static Provider of(ComponentFactory factory, ComponentContainer container) {
        return new FactoryProvider(factory, container);
    }

    @Override
    public final Object get() {
        // Lazy.create does nothing more than call factory.create(container).
        return Lazy.create(this.factory, this.container);
    }
}
