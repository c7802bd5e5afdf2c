/*
 * Reads the auto-exposure, autofocus and auto-white-balance mode lists a camera reports, wraps
 * each in a ModeList, and picks a usable auto-exposure mode from them. Each reader casts the
 * characteristics to KeyedCharacteristics and looks up its camera2 key. When the lookup yields
 * null it falls back to a one-element array, so ModeList is never built from null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

public abstract class CameraModesKt {
    public static final ModeList aeAvailableModes(Characteristics characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        key.getClass();
        // A missing key is treated as a list holding only 0, not as an empty list.
        Object fallback = new int[]{0};
        Object value = ((KeyedCharacteristics) characteristics).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    public static final ModeList afAvailableModes(Characteristics characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        key.getClass();
        Object fallback = new int[]{0};
        Object value = ((KeyedCharacteristics) characteristics).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    public static final ModeList awbAvailableModes(Characteristics characteristics) {
        characteristics.getClass();
        CameraCharacteristics.Key<int[]> key = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
        key.getClass();
        Object fallback = new int[]{0};
        Object value = ((KeyedCharacteristics) characteristics).get(key);
        int[] modes = (int[]) (value != null ? value : fallback);
        return new ModeList(modes);
    }

    /**
     * Returns mode when the device lists it as an auto-exposure mode. Otherwise it returns
     * CONTROL_AE_MODE_ON if that is listed, and CONTROL_AE_MODE_OFF as the last resort. For
     * example, a requested mode that is absent from a list holding only ON yields ON. The list is
     * read again for the second check.
     */
    public static final int sanitizeMode(Characteristics characteristics, int mode) {
        characteristics.getClass();
        if (aeAvailableModes(characteristics).contains(mode)) {
            return mode;
        }
        if (aeAvailableModes(characteristics).contains(CaptureRequest.CONTROL_AE_MODE_ON)) {
            return CaptureRequest.CONTROL_AE_MODE_ON;
        }
        return CaptureRequest.CONTROL_AE_MODE_OFF;
    }
}
