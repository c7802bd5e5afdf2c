package unnamed;

import android.util.ArrayMap;

/**
 * Stand-in for CameraX's MutableTagBundle: a tag bundle that tags can still be put in.
 */
public final class MutableTagBundle extends TagBundle {
    public MutableTagBundle(ArrayMap tags) {
        super(tags);
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap());
    }
}
