/*
 * Read-only, random-access List base whose reads go through size() and get(int) from subclasses,
 * while every mutator throws UnsupportedOperationException. Searching, equality, hashing and
 * iteration are built on those two calls, and iterators are ListIteratorImpl instances positioned
 * over this list. Sub-ranges become SubList views over the same list, or this list itself and
 * Lists.EMPTY for full and empty ranges.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends BaseList implements List, RandomAccess {
    /**
     * Shared iterator over Lists.EMPTY, handed out for every empty list so no new iterator is
     * built.
     */
    public static final ListIteratorImpl EMPTY_ITERATOR = new ListIteratorImpl(Lists.EMPTY, 0);

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyTo(Object[] array) {
        int len = size();
        for (int i = 0; i < len; i++) array[i] = get(i);
        return len;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    // Sizes already match here, so the indexed loop can compare the two lists
                    // pairwise up to size.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            Object o1 = get(i);
                            Object o2 = list.get(i);
                            if (o1 != o2 && (o1 == null || !o1.equals(o2))) return false;
                        }
                    } else {
                        // Lists without random access are walked with both iterators in step; a
                        // pair matches when it is the same reference or the left element equals
                        // the right.
                        ListIteratorImpl thisIt = listIterator(0);
                        Iterator otherIt = list.iterator();
                        while (thisIt.hasNext()) {
                            Object o1, o2;
                            if (!otherIt.hasNext() || !((o1 = thisIt.next()) == (o2 = otherIt.next()) || (o1 != null && o1.equals(o2)))) return false;
                        }
                        if (otherIt.hasNext()) return false;
                    }

                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; ++i) {
            Object element = this.get(i);
            // Same rolling formula as List.hashCode: a one-element list [x] gives 31 +
            // x.hashCode().
            hash = ((31 * hash) + element.hashCode());
        }

        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null is never found, so contains(null) is false as well.
        if (obj == null) {
            return -1;
        } else {
            int len = size();

            for (int i = 0; i < len; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        } else {
            for (int i = size() - 1; i >= 0; --i) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        // For size 5, subList(1, 3) gives length 2 and a SubList starting at 1; subList(0, 5)
        // returns this list itself, and an empty range returns Lists.EMPTY.
        Preconditions.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        } else {
            return length == 0 ? Lists.EMPTY : new SubList(this, fromIndex, length);
        }
    }

    @Override
    public final ListIteratorImpl listIterator(int index) {
        int size = size();
        // An index equal to size is accepted and positions the iterator after the last element.
        if (index < 0 || index > size) {
            Checks.failIndex(Preconditions.outOfRangeMessage(index, size, "index"));
            return null;
        }

        // An empty list only passes the range check with index 0, so the shared empty iterator
        // fits.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ListIteratorImpl(this, index);
        }
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public ImmutableListBase(int size) {
        super(size);
    }
}
