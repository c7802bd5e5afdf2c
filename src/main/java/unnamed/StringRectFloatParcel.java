package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;

import java.util.List;

/**
 * An ML Kit text-recognition parcel: text, its bounding box, its corner points and two float values
 * (TypedParcelCreator kind 6 reads it). JsonValidators also turns one into a SettingsRecord.
 */
public final class StringRectFloatParcel {
    public static final Parcelable.Creator<StringRectFloatParcel> CREATOR = new TypedParcelCreator(6);
    public final String text;
    public final Rect rect;
    public final List points;
    public final float firstValue;
    public final float secondValue;

    public StringRectFloatParcel(String text, Rect rect, List points, float firstValue, float secondValue) {
        this.text = text;
        this.rect = rect;
        this.points = points;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
