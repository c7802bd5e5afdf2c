/*
 * An immutable pair of a native scanner session info and an int.
 */
package unnamed;

public final class ScanPair {
    public final NativeScannerSessionInfo left;
    public final int right;

    public ScanPair(NativeScannerSessionInfo left, int right) {
        this.left = left;
        this.right = right;
    }
}
