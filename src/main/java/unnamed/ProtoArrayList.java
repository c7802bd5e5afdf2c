/*
 * Growable list backed by an array, with a mutability guard inherited from AbstractGuardedList.
 * Live elements occupy the first size slots of elements. When the array is full it grows to size *
 * 3 / 2 + 1 slots. Every mutator calls checkMutable first and increments modCount. EMPTY is a
 * shared instance built immutable with a zero-length array, and copyWithCapacity gives a mutable
 * copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractGuardedList implements RandomAccess {
    public static final ProtoArrayList EMPTY;
    /**
     * Only indexes below size are live; elements.length is the current capacity.
     */
    public Object[] elements;
    public int size;

    static {
        ProtoArrayList empty = new ProtoArrayList(new Object[0], 0, false);
        EMPTY = empty;
    }

    /**
     * The array is used as given, not copied, and size says how many leading slots are live.
     */
    public ProtoArrayList(Object[] array, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object element) {
        checkMutable();
        // An index equal to size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
        Object[] array = this.elements;
        if (this.size < array.length) {
            // With spare room, the tail from i onward shifts right by one within the same array.
            System.arraycopy(array, i, array, i + 1, this.size - i);
        } else {
            // When full, for example at size 4, a 7-slot array is made and the head and tail are
            // copied around a gap at i; at size 0 the new array has 1 slot.
            Object[] grown = new Object[(this.size * 3) / 2 + 1];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = element;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
    }

    /**
     * Requires capacity >= size, otherwise Checks.fail is called; the copy keeps the same size and
     * is always mutable, even when made from EMPTY.
     */
    public final ProtoArrayList copyWithCapacity(int capacity) {
        if (capacity >= this.size) {
            return new ProtoArrayList(Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        Checks.fail();
        return null;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object old = this.elements[index];
        // Removing the last element needs no shift; only size shrinks.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return old;
    }

    @Override
    public final Object set(int i, Object element) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = element;
        // set counts as a modification here even though size does not change.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        // Example: a full list of 10 grows to 16 slots before the append, and a zero-length array
        // grows to 1.
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, (this.size * 3) / 2 + 1);
        }
        Object[] array = this.elements;
        int i = this.size;
        this.size = i + 1;
        array[i] = element;
        this.modCount++;
        return true;
    }
}
