/*
 * Reference array that grows on demand. Reads past the end return null instead of throwing. Writes
 * past the end copy the contents into a larger AtomicReferenceArray and then publish it through
 * the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int index) {
        // Length check and read use this one snapshot, so a swap of the field in between cannot
        // mix two arrays.
        AtomicReferenceArray<Object> local = this.array;
        if (index < local.length()) {
            return local.get(index);
        }
        return null;
    }

    public final void set(int index, Element value) {
        AtomicReferenceArray<Object> local = this.array;
        int oldLength = local.length();
        if (index < oldLength) {
            local.set(index, value);
            return;
        }

        // Growth is at least double: length 4 with set(5) gives max(6, 8) = 8, and set(9) gives
        // max(10, 8) = 10; length 0 with set(0) gives 1.
        int newLength = Math.max(index + 1, oldLength * 2);
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newLength);
        for (int i = 0; i < oldLength; i++) {
            newArray.set(i, local.get(i));
        }
        newArray.set(index, value);

        this.array = newArray;
    }
}
