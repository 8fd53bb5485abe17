package com.google.firebase.components;

import java.util.Map;

/**
 * Binds one handler entry to one event so the handler can run on that entry's executor.
 */
final class p implements Runnable {
    private final Map.Entry a;
    private final d.b.c.e.a b;

    private p(Map.Entry entry, d.b.c.e.a event) {
        this.a = entry;
        this.b = event;
    }

    public static Runnable a(Map.Entry entry, d.b.c.e.a event) {
        return new p(entry, event);
    }

    @Override
    public final void run() {
        o.access$700(this.a, this.b);
    }
}
