/*
 * Iterator over a linked node list that stays valid when nodes are removed during iteration.
 * onNodeRemoved moves the cursor back to the removed node's predecessor. If the removed node has
 * no predecessor, the iterator resets to the start, so the next call yields the list's current
 * first node.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends LinkedNodeBase implements Iterator {
    public final LinkedNodeList head;
    public LinkedNode current;
    public boolean atStart;

    public LinkedNodeIterator(LinkedNodeList head) {
        this.head = head;
        this.atStart = true;
    }

    @Override
    public final void onNodeRemoved(LinkedNode node) {
        if (node == this.current) {
            this.current = this.current.predecessor;
            this.atStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            return this.head.first != null;
        } else {
            LinkedNode node = this.current;
            return node != null && node.successor != null;
        }
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            this.current = this.head.first;
        } else {
            LinkedNode node = this.current;
            this.current = node != null ? node.successor : null;
        }
        // Past the last node, next returns null rather than throwing NoSuchElementException.
        return this.current;
    }
}
