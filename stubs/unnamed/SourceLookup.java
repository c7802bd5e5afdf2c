package unnamed;

/**
 * Stand-in for a Firebase component that JsonValidators' component factory looks up in the
 * container. Only its type is used here.
 */
public interface SourceLookup {
}
