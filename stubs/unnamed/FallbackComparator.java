package unnamed;

import java.util.Comparator;

/**
 * Stand-in for shaded Guava's pure-Java byte array comparator: orders arrays lexicographically,
 * bytes read as unsigned, a shorter prefix first.
 */
public enum FallbackComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public int compare(byte[] left, byte[] right) {
        int length = Math.min(left.length, right.length);
        for (int i = 0; i < length; i++) {
            int result = Integer.compare(left[i] & 0xFF, right[i] & 0xFF);
            if (result != 0) {
                return result;
            }
        }
        return left.length - right.length;
    }
}
