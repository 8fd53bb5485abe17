/*
 * Provider that creates its value on the first get and returns that same value from then on. The
 * first get calls a FactoryProvider built from the factory and container, stores the result in
 * instance and clears provider; later gets read instance without taking the lock.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class Lazy<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    /**
     * The sentinel UNINITIALIZED marks a value not yet created, so a factory result of null is
     * still cached.
     */
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    Lazy(ComponentFactory<T> factory, ComponentContainer container) {
        this.provider = FactoryProvider.of(factory, container);
    }

    static Object create(ComponentFactory factory, ComponentContainer container) {
        return factory.create(container);
    }

    // Creates the value once under double-checked locking and then drops the delegate.
    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, so a thread that waited behind another creator returns
                // that creator's value instead of calling the factory again.
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // If the factory throws, instance stays UNINITIALIZED and provider stays set,
                    // so a later get tries again.
                    result = this.provider.get();
                    this.instance = result;
                    // Dropping the delegate releases the factory and container once the value has
                    // been published through volatile instance.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
