/*
 * Called through FactoryProvider and Lazy, which pass it the container they were built with.
 */
package com.google.firebase.components;

/** Creates a component's instance from the container that holds its dependencies. */
interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
