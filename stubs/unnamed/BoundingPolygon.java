package unnamed;

import java.util.List;

/**
 * Stand-in for the polygon ML Kit puts around recognized text: its corner points (android Points)
 * and its rotation in degrees.
 */
public final class BoundingPolygon {
    public final List points;
    public final float rotation;

    public BoundingPolygon(List points, float rotation) {
        this.points = points;
        this.rotation = rotation;
    }
}
