package unnamed;

/**
 * Stand-in for the base of ZeroConstantsBase; it holds nothing.
 */
public abstract class ConstantsHolder {
}
