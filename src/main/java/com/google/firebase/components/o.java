package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Handlers are keyed by exact class; an event reaches only handlers registered under the class
 * that its a() returns.
 */
class o implements d.b.c.e.c_2, d.b.c.e.d_2 {
    private final Executor c;
    private final Map<Class<?>, ConcurrentHashMap<d.b.c.e.b_2<Object>, Executor>> a = new HashMap<>();
    // Events published before e() runs are held here; null once they have been flushed.
    private Queue<d.b.c.e.a<?>> b = new ArrayDeque<>();

    /**
     * This executor runs handlers registered through a(), which takes no executor of its own.
     */
    o(Executor executor) {
        this.c = executor;
    }

    /**
     * The returned set is a live view of a ConcurrentHashMap, so iterating it while c() adds
     * handlers does not throw.
     */
    private synchronized Set<Map.Entry<d.b.c.e.b_2<Object>, Executor>> d(d.b.c.e.a<?> event) {
        ConcurrentHashMap<d.b.c.e.b_2<Object>, Executor> handlers = this.a.get(event.a());
        return handlers == null ? Collections.emptySet() : handlers.entrySet();
    }

    static void access$700(Map.Entry entry, d.b.c.e.a event) {
        ((d.b.c.e.b_2) entry.getKey()).a(event);
    }

    @Override
    public <T> void a(Class<T> type, d.b.c.e.b_2<? super T> handler) {
        c(type, this.c, handler);
    }

    public void b(d.b.c.e.a<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // While the queue exists, events are only stored. Dispatch happens outside the lock,
            // so slow executors never hold up registration.
            if (this.b != null) {
                this.b.add(event);
                return;
            }
        }
        for (Map.Entry<d.b.c.e.b_2<Object>, Executor> entry : d(event)) {
            entry.getValue().execute(p.a(entry, event));
        }
    }

    public synchronized <T> void c(Class<T> type, Executor executor, d.b.c.e.b_2<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.a.containsKey(type)) {
            this.a.put(type, new ConcurrentHashMap<>());
        }
        // Registering the same handler again replaces its executor rather than adding a second
        // entry.
        this.a.get(type).put((d.b.c.e.b_2<Object>) handler, executor);
    }

    final void e() {
        Queue<d.b.c.e.a<?>> queue;
        synchronized (this) {
            // The queue is set to null under the lock before replay, so b() calls made during
            // replay dispatch directly. A second call does nothing.
            Queue<d.b.c.e.a<?>> pending = this.b;
            if (pending != null) {
                queue = this.b;
                this.b = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            for (d.b.c.e.a<?> event : queue) {
                b(event);
            }
        }
    }
}
