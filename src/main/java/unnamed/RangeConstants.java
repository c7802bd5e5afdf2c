/*
 * Shared Range whose lower and upper bounds are both 0, created once at class load.
 */
package unnamed;

import android.util.Range;

public abstract class RangeConstants {
    public static final Range ZERO_RANGE;

    static {
        ZERO_RANGE = new Range(0, 0);
    }
}
