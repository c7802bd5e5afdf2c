package unnamed;

import android.util.ArrayMap;

/**
 * Stand-in for CameraX's TagBundle: tags by name that go along with a capture request.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());

    public final ArrayMap tags;

    public TagBundle(ArrayMap tags) {
        this.tags = tags;
    }
}
