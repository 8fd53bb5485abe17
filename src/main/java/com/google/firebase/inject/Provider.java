/*
 * Lazy caches the first get result; FactoryProvider creates a new one on every get.
 */
package com.google.firebase.inject;

/** Provides an instance. */
public interface Provider<T> {
    T get();
}
