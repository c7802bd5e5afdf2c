package unnamed;

/**
 * Stand-in for Firebase Messaging's RequestDeduplicator, under its R8 name: V maps requests to their tasks.
 */
public final class b30 {
    public final a9 V = new a9();
}
