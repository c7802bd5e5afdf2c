/*
 * Adds one int constant, ZERO, to the ConstantsHolder hierarchy.
 */
package unnamed;

public abstract class ZeroConstantsBase extends ConstantsHolder {

    public static final int ZERO = 0;
}
