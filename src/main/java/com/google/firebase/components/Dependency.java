/*
 * Pair read by RestrictedComponentContainer: direct true allows the type through get(), false
 * allows it only through getProvider().
 */
package com.google.firebase.components;

/** A dependency on a type, asked for directly or through a provider. */
final class Dependency {
    private final Class<?> type;
    private final boolean direct;

    Dependency(Class<?> type, boolean direct) {
        this.type = type;
        this.direct = direct;
    }

    Class<?> getInterface() {
        return type;
    }

    boolean isDirectInjection() {
        return direct;
    }
}
