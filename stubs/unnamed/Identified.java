package unnamed;

/**
 * Stand-in for a library value that carries an id, which ScannerModelUtils' extractId reads.
 */
public final class Identified {
    public final String id;

    public Identified(String id) {
        this.id = id;
    }
}
