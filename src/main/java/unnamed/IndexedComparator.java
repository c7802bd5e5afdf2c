package unnamed;

import java.util.Comparator;

/**
 * The app's comparators, told apart by kind. Kind 0 orders model manifest entries (ModelEntry) by
 * role, so a manifest's entries come in one order whatever order the releases were listed in.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return ((ModelEntry) first).name.compareTo(((ModelEntry) second).name);
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
