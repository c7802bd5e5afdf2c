package unnamed;

/**
 * Stand-in for an ML Kit logging record's network details; ResultFields only holds it.
 */
public final class NetworkDetails {
}
