package unnamed;

import java.util.List;

/**
 * Stand-in for the legacy value ScannerModelUtils' converter (StateMigration) takes: four values
 * kept in a SettingsRecord and a list of parts mapped one by one.
 */
public final class LegacyRect {
    public final Object left;
    public final Object top;
    public final Object right;
    public final Object bottom;
    public final List extras;

    public LegacyRect(Object left, Object top, Object right, Object bottom, List extras) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.extras = extras;
    }
}
