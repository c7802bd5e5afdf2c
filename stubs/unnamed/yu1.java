package unnamed;

/**
 * Stand-in for a listener source of ActionDispatcher kind 8, under its R8 name.
 */
public final class yu1 implements ym0 {
}
