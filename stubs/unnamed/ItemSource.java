package unnamed;

/**
 * Stand-in for kotlin's marker interfaces of collection views and iterators (KMappedMarker and its
 * mutable kin). No members.
 */
public interface ItemSource {
}
