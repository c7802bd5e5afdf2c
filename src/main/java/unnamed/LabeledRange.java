/*
 * Immutable record of a label, an id, a version and flags. The three-argument constructor fills
 * flags with -1.
 */
package unnamed;

public final class LabeledRange {
    public final String label;
    public final int id;
    public final int version;
    public final int flags;

    public LabeledRange(int id, int version, String label) {
        this.label = label;
        this.id = id;
        this.version = version;
        this.flags = -1;
    }

    public LabeledRange(int id, int version, int flags, String label) {
        this.label = label;
        this.id = id;
        this.version = version;
        this.flags = flags;
    }
}
