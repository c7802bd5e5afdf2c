/*
 * Orders Sizes by pixel area, ascending, or descending when the flag is set.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public final boolean descending;

    public SizeComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        Size size2 = (Size) second;
        // Areas are computed as long so that large dimensions cannot overflow int. For example,
        // 1920x1080 against 1280x720 gives 2073600 - 921600 > 0, so the sign is 1, or -1 when
        // descending.
        int sign = Long.signum(((long) size.getWidth() * size.getHeight()) - ((long) size2.getWidth() * size2.getHeight()));
        return this.descending ? sign * (-1) : sign;
    }
}
