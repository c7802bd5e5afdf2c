/*
 * Holds a shared default MethodChannel built once at class load, plus a mutable lastEntry slot.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final MethodChannel DEFAULT_ENTRY;
    public static MethodChannel lastEntry;

    static {
        DEFAULT_ENTRY = new MethodChannel(21, null, null, null);
    }
}
