/*
 * Presents a fixed array of enum constants as a random-access list. contains, indexOf and
 * lastIndexOf go straight to the slot at the element's ordinal instead of scanning, so they rely
 * on each constant sitting at its own ordinal.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumArrayList extends AbstractListBase implements ListMarker, RandomAccess, Serializable {
    public final Enum[] values;

    public EnumArrayList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof Enum) {
            Enum<?> enumElement = (Enum<?>) element;
            int ordinal = enumElement.ordinal();
            // A constant counts as present only if the slot at its ordinal holds that same object.
            // For example, ordinal 2 in a 3-element array checks values[2], while ordinal 5 is out
            // of range and gives false.
            Enum<?> atOrdinal =
                    ordinal >= 0 && ordinal < this.values.length ? this.values[ordinal] : null;
            return atOrdinal == enumElement;
        } else {
            return false;
        }
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }


    @Override
    public final Object get(int index) {
        int length = this.values.length;
        if (index >= 0 && index < length) {
            return this.values[index];
        }
        // An out-of-range index goes to Checks.fail with the index and size; null is returned only
        // if that call returns.
        Checks.fail(StringFormatter.format(index, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumElement = (Enum) element;
            int ordinal = enumElement.ordinal();
            Enum atOrdinal = ordinal >= 0 && ordinal < this.values.length ? this.values[ordinal] : null;
            return atOrdinal == enumElement ? ordinal : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        // Uses the same lookup as indexOf: a constant can match only at its ordinal, so its first
        // and last index are the same.
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumElement = (Enum) element;
            int ordinal = enumElement.ordinal();
            Enum atOrdinal = ordinal >= 0 && ordinal < this.values.length ? this.values[ordinal] : null;
            return atOrdinal == enumElement ? ordinal : -1;
        }
    }
}
