package unnamed;

/**
 * Stand-in for the target TargetHolder keeps; only its type is used.
 */
public interface Target {
}
