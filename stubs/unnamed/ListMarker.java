package unnamed;

/**
 * Stand-in for kotlin's marker interface of read-only collections (KMappedMarker), as the enum entries
 * list carries it. No members.
 */
public interface ListMarker {
}
