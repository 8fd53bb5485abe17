package d.b.c.e;

import java.util.concurrent.Executor;

/** Subscribes handlers to event types, on the default executor or on a given one. */
public interface c_2 {
    <T> void a(Class<T> type, b_2<? super T> handler);

    <T> void c(Class<T> type, Executor executor, b_2<? super T> handler);
}
