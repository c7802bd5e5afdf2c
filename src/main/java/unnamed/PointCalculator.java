/*
 * Maps a PointSource and an integer argument to a PointF.
 */
package unnamed;

import android.graphics.PointF;

public interface PointCalculator {
    PointF computePoint(PointSource pointSource, int i);
}
