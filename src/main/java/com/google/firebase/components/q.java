package com.google.firebase.components;

final class q<T> implements d.b.c.f.a<T> {
    private static final Object c = new Object();
    /**
     * The sentinel c marks a value not yet created, so a factory result of null is still cached.
     */
    private volatile Object a = c;
    private volatile d.b.c.f.a<T> b;

    q(c_2<T> factory, b_2 container) {
        this.b = r.a(factory, container);
    }

    static Object access$700(c_2 factory, b_2 container) {
        return factory.a(container);
    }

    // Creates the value once under double-checked locking and then drops the delegate.
    @Override
    public final T get() {
        Object result = this.a;
        if (result == c) {
            synchronized (this) {
                result = this.a;
                if (result == c) {
                    result = this.b.get();
                    this.a = result;
                    // Dropping the delegate releases the factory and container once the value has
                    // been published through volatile a.
                    this.b = null;
                }
            }
        }
        return (T) result;
    }
}
