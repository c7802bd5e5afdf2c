package unnamed;

/**
 * Stand-in for a listener source of ActionDispatcher's default kind, under its R8 name.
 */
public final class k2 implements ym0 {
}
