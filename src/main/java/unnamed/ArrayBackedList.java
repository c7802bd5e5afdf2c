/*
 * A one-element list over an array that is not copied. The constructor fixes length at 1, so get
 * accepts only index 0 and returns items[offset], and it throws if that slot holds null.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableListBase {
    public final transient Object[] items;
    public final transient int length;
    public final transient int offset;

    public ArrayBackedList(Object[] items, int offset) {
        super(3);
        this.items = items;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // Elements sit at every second slot from offset, so index 0 reads items[offset].
        Object obj = this.items[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
