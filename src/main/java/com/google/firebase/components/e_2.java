package com.google.firebase.components;

/** A dependency on a type, asked for directly or through a provider. */
final class e_2 {
    private final Class<?> type;
    private final boolean direct;

    e_2(Class<?> type, boolean direct) {
        this.type = type;
        this.direct = direct;
    }

    Class<?> b() {
        return type;
    }

    boolean d() {
        return direct;
    }
}
