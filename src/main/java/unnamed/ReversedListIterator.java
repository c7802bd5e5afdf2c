/*
 * ListIterator that walks a ReversibleList backwards by swapping next and previous on a delegate
 * iterator over the list's items. Indices are mirrored as size - 1 minus the delegate's index.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, ItemSource {
    public final ReversibleList list;
    public final ListIterator delegate;

    public ReversedListIterator(ReversibleList list, int index) {
        this.list = list;
        // The start position is converted into the delegate's index space before the delegate
        // iterator is created.
        this.delegate = list.items.listIterator(SetConversions.toDelegateIndex(list, index));
    }

    @Override
    public final void add(Object element) {
        this.delegate.add(element);
        // The delegate inserts before its cursor; stepping back over the new element means a
        // reversed previous(), which is delegate next(), returns it, as ListIterator.add requires.
        this.delegate.previous();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        // Mirrors the index: with 5 items and a delegate previousIndex of 3, the reversed
        // nextIndex is 4 - 3 = 1.
        return (this.list.size() - 1) - this.delegate.previousIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.next();
    }

    @Override
    public final int previousIndex() {
        // With 5 items and a delegate nextIndex of 0, the reversed previousIndex is 4, the last
        // position in reversed order.
        return (this.list.size() - 1) - this.delegate.nextIndex();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(Object value) {
        this.delegate.set(value);
    }
}
