package unnamed;

/**
 * Stand-in for the ArrayMap of Firebase Messaging's request deduplicator, under its R8 name.
 */
public final class a9 extends java.util.HashMap {
}
