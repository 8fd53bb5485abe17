package d.b.c.e;

/** Publishes events to the handlers subscribed for their type. */
public interface d_2 {
    void b(a<?> event);
}
