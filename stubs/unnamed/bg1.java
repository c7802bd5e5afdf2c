package unnamed;

import android.util.Size;

/**
 * Stand-in for CameraX's SizeUtil.getArea under its R8 name (DisplayHelper): a size's area.
 */
public final class bg1 {
    private bg1() {
    }

    public static int a(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
