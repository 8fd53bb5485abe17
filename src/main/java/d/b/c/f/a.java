package d.b.c.f;

/** Provides an instance. */
public interface a<T> {
    T get();
}
