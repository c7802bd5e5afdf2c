package unnamed;

public final class ScanPair {
    public final Callback2 left;
    public final SessionKeyHolder right;

    public ScanPair(Callback2 left, SessionKeyHolder right) {
        this.left = left;
        this.right = right;
    }
}
