package unnamed;

/**
 * Stand-in for a library callback that JsonValidators plays (a merged lambda): whether the thing it
 * stands for is active.
 */
public interface Lifecycle {
    boolean isActive();
}
