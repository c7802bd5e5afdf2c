package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for an ML Kit text-recognition parcel: text, its bounding box and corner points, a tag,
 * two float values and its child parcels (TypedParcelCreator kind 3 reads it).
 */
public final class FloatRectStringParcel {
    public static final Parcelable.Creator<FloatRectStringParcel> CREATOR = new TypedParcelCreator(3);
    public final float firstValue;
    public final float secondValue;
    public final Rect rect;
    public final String text;
    public final String tag;
    public final List points;
    public final List children;

    public FloatRectStringParcel(float firstValue, float secondValue, Rect rect, String text, String tag, List points, List children) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.rect = rect;
        this.text = text;
        this.tag = tag;
        this.points = points;
        this.children = children;
    }
}
