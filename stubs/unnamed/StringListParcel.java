package unnamed;

import java.util.List;

/**
 * Stand-in for an ML Kit text-recognition parcel: the whole text and its blocks (OverlayDescriptor)
 * (TypedParcelCreator kind 4 reads it).
 */
public final class StringListParcel {
    public final String text;
    public final List children;

    public StringListParcel(String text, List children) {
        this.text = text;
        this.children = children;
    }
}
