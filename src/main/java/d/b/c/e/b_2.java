package d.b.c.e;

/** Handles the events of one type. */
public interface b_2<T> {
    void a(a<T> event);
}
