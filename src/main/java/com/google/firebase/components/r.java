package com.google.firebase.components;

final class r implements d.b.c.f.a {
    private final c_2 a;
    private final b_2 b;

    private r(c_2 factory, b_2 container) {
        this.a = factory;
        this.b = container;
    }

    public static d.b.c.f.a a(c_2 factory, b_2 container) {
        return new r(factory, container);
    }

    @Override
    public final Object get() {
        return q.access$700(this.a, this.b);
    }
}
