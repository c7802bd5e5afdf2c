/*
 * An IntValue subclass with a shared constant holding -1.
 */
package unnamed;

public final class NegativeIntValue extends IntValue {
	public NegativeIntValue(int value) {
		super(value);
	}

	public static final NegativeIntValue NEG_ONE = new NegativeIntValue(-1);
}
