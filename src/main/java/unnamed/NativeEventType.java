/*
 * Native event kinds, each with a fixed integer code that code() returns: 0, 1 or 2.
 */
package unnamed;

public enum NativeEventType implements CodeHolder {

    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    NativeEventType(int code) {
        this.code = code;
    }

    @Override
    public final int code() {
        return this.code;
    }
}
