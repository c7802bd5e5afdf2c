package unnamed;

/**
 * Stand-in for the source that SourceHolder keeps; only its type is used.
 */
public interface SourceStream {
}
