package unnamed;

/**
 * Stand-in for shaded Guava's Preconditions: the index checks its immutable lists run.
 */
public final class Preconditions {
    private Preconditions() {
    }

    // Checks an element index: 0 <= index < size.
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            Checks.failIndex(outOfRangeMessage(index, size, "index"));
        }
    }

    // Checks a range of positions: 0 <= start <= end <= size.
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            Checks.failIndex("range [" + start + ", " + end + ") is out of bounds for size " + size);
        }
    }

    // The message for an index that lies outside a list of the given size.
    public static String outOfRangeMessage(int index, int size, String description) {
        return description + " (" + index + ") is out of bounds for size " + size;
    }
}
