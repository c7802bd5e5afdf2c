package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Stand-in for camera-pipe's CameraMetadata over camera2's characteristics, read by key
 * (CameraModesKt).
 */
public final class KeyedCharacteristics implements Characteristics {
    public final CameraCharacteristics characteristics;

    public KeyedCharacteristics(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    // The value of key; null when the camera doesn't list it.
    public Object get(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
