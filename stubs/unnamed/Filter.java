package unnamed;

/**
 * Stand-in for a library predicate that JsonValidators plays (a merged lambda): whether a request
 * is taken on.
 */
public interface Filter {
    boolean accepts(DataRequest request);
}
