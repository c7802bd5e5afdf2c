package unnamed;

/**
 * Stand-in for an ML Kit logging record's source details; ResultFields only holds it.
 */
public final class SourceInfo {
}
