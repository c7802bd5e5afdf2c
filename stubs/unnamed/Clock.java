package unnamed;

/**
 * Stand-in for datatransport's Clock: the time in milliseconds. AppHelpers plays the wall clock,
 * JsonValidators the monotonic one.
 */
public interface Clock {
    long now();
}
