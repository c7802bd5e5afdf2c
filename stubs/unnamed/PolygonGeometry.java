package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's polygon helpers: a polygon's corner points, and the smallest rectangle
 * holding a list of points.
 */
public final class PolygonGeometry {
    private PolygonGeometry() {
    }

    public static List cornerPoints(BoundingPolygon polygon) {
        return new ArrayList(polygon.points);
    }

    public static Rect boundingRect(List points) {
        Rect bounds = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (Object item : points) {
            Point point = (Point) item;
            bounds.union(point.x, point.y);
        }
        return points.isEmpty() ? new Rect() : bounds;
    }
}
