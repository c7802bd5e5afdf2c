package unnamed;

/**
 * Stand-in for Firebase components' Component, under its R8 name: f is its factory.
 */
public final class eu {
    public iw f;
}
