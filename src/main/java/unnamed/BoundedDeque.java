package unnamed;

/**
 * A double-ended queue over a circular array (kotlin's ArrayDeque) as RecentUrlList keeps its URLs:
 * head is the index of the first element, count the number of elements.
 */
public final class BoundedDeque {
    public Object[] elementData;
    public int head;
    public int count;

    public BoundedDeque(int capacity) {
        this.elementData = new Object[Math.max(capacity, 1)];
    }

    public int getSize() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    // The array index of a logical position past the end, wrapped around.
    public int wrapIndex(int index) {
        return index >= elementData.length ? index - elementData.length : index;
    }

    public void addLast(Object element) {
        if (count == elementData.length) {
            // Full: the elements move, in order, to an array twice the size.
            Object[] grown = new Object[elementData.length * 2];
            for (int i = 0; i < count; i++) {
                grown[i] = elementData[wrapIndex(head + i)];
            }
            elementData = grown;
            head = 0;
        }
        elementData[wrapIndex(head + count)] = element;
        count++;
    }

    public Object removeFirst() {
        if (count == 0) {
            throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = elementData[head];
        elementData[head] = null;
        head = wrapIndex(head + 1);
        count--;
        return first;
    }
}
