package unnamed;

/**
 * Stand-in for a library listener that ActionDispatcher forwards to, under its R8 name.
 */
public interface xm0 {
    void e(ym0 source);
}
