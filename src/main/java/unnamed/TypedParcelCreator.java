package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        switch (type) {
            case 0:
                {
                    int end = ParcelReader.readHeader(parcel);
                    boolean first = false;
                    boolean second = false;
                    boolean third = false;
                    boolean fourth = false;
                    boolean fifth = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                first = ParcelReader.readBoolean(parcel, header);
                                break;
                            case '\u0002':
                                second = ParcelReader.readBoolean(parcel, header);
                                break;
                            case '\u0003':
                                third = ParcelReader.readBoolean(parcel, header);
                                break;
                            case '\u0004':
                                fourth = ParcelReader.readBoolean(parcel, header);
                                break;
                            case '\u0005':
                                fifth = ParcelReader.readBoolean(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new BooleanFieldsParcel(first, second, third, fourth, fifth);
                }
            case 1:
                {
                    int end = ParcelReader.readHeader(parcel);
                    String text = null;
                    Rect rect = null;
                    ArrayList points = null;
                    String tag = null;
                    ArrayList children = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                text = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                rect = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                                break;
                            case '\u0003':
                                points = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                                break;
                            case '\u0004':
                                tag = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0005':
                                children = ParcelReader.readTypedList(parcel, header, FloatRectStringParcel.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new OverlayDescriptor(text, rect, points, tag, children);
                }
            case 2:
                {
                    int end = ParcelReader.readHeader(parcel);
                    float firstValue = 0.0F;
                    float secondValue = 0.0F;
                    Rect rect = null;
                    String text = null;
                    String tag = null;
                    ArrayList points = null;
                    ArrayList children = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                text = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                rect = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                                break;
                            case '\u0003':
                                points = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                                break;
                            case '\u0004':
                                tag = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0005':
                                firstValue = ParcelReader.readFloat(parcel, header);
                                break;
                            case '\u0006':
                                secondValue = ParcelReader.readFloat(parcel, header);
                                break;
                            case '\u0007':
                                children = ParcelReader.readTypedList(parcel, header, StringRectFloatParcel.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new FloatRectParcel(firstValue, secondValue, rect, text, tag, points, children);
                }
            case 3:
                {
                    int end = ParcelReader.readHeader(parcel);
                    float firstValue = 0.0F;
                    float secondValue = 0.0F;
                    Rect rect = null;
                    String text = null;
                    String tag = null;
                    ArrayList points = null;
                    ArrayList children = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                text = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                rect = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                                break;
                            case '\u0003':
                                points = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                                break;
                            case '\u0004':
                                tag = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0005':
                                children = ParcelReader.readTypedList(parcel, header, FloatRectParcel.CREATOR);
                                break;
                            case '\u0006':
                                firstValue = ParcelReader.readFloat(parcel, header);
                                break;
                            case '\u0007':
                                secondValue = ParcelReader.readFloat(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new FloatRectStringParcel(firstValue, secondValue, rect, text, tag, points, children);
                }
            case 4:
                {
                    int end = ParcelReader.readHeader(parcel);
                    String text = null;
                    ArrayList children = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                text = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                children = ParcelReader.readTypedList(parcel, header, OverlayDescriptor.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new StringListParcel(text, children);
                }
            case 5:
                {
                    int end = ParcelReader.readHeader(parcel);
                    boolean flag = false;
                    int number = 0;
                    boolean secondFlag = false;
                    String first = null;
                    String second = null;
                    String third = null;
                    String fourth = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                first = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                second = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0003':
                                third = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0004':
                                flag = ParcelReader.readBoolean(parcel, header);
                                break;
                            case '\u0005':
                                number = ParcelReader.readInt(parcel, header);
                                break;
                            case '\u0006':
                                fourth = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0007':
                                secondFlag = ParcelReader.readBoolean(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new StringBoolIntParcel(first, second, third, flag, number, fourth, secondFlag);
                }
            case 6:
                {
                    int end = ParcelReader.readHeader(parcel);
                    float firstValue = 0.0F;
                    float secondValue = 0.0F;
                    String text = null;
                    Rect rect = null;
                    ArrayList points = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                text = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                rect = (Rect) ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                                break;
                            case '\u0003':
                                points = ParcelReader.readTypedList(parcel, header, Point.CREATOR);
                                break;
                            case '\u0004':
                                firstValue = ParcelReader.readFloat(parcel, header);
                                break;
                            case '\u0005':
                                secondValue = ParcelReader.readFloat(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new StringRectFloatParcel(text, rect, points, firstValue, secondValue);
                }
            case 7:
                {
                    int value = parcel.readInt();
                    try {
                        return EnumParcel.fromValue(value);
                    } catch (EnumException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            default:
                {
                    int end = ParcelReader.readHeader(parcel);
                    int number = 0;
                    String first = null;
                    String second = null;
                    String third = null;
                    String fourth = null;
                    String fifth = null;
                    String sixth = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                first = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0002':
                                second = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0003':
                                third = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0004':
                                fourth = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0005':
                                fifth = ParcelReader.readString(parcel, header);
                                break;
                            case '\u0006':
                                number = ParcelReader.readInt(parcel, header);
                                break;
                            case '\u0007':
                                sixth = ParcelReader.readString(parcel, header);
                                break;
                            default:
                                ParcelReader.skipUnknown(parcel, header);
                        }
                    }
                    ParcelReader.finishRead(parcel, end);
                    return new SixStringParcel(first, second, third, fourth, fifth, number, sixth);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new BooleanFieldsParcel[size];
            case 1:
                return new OverlayDescriptor[size];
            case 2:
                return new FloatRectParcel[size];
            case 3:
                return new FloatRectStringParcel[size];
            case 4:
                return new StringListParcel[size];
            case 5:
                return new StringBoolIntParcel[size];
            case 6:
                return new StringRectFloatParcel[size];
            case 7:
                return new EnumParcel[size];
            default:
                return new SixStringParcel[size];
        }
    }
}
