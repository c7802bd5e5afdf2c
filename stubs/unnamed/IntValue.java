package unnamed;

/**
 * Stand-in for the int value holder that NegativeIntValue extends.
 */
public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
