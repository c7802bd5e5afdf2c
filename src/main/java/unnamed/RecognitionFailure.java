package unnamed;

import java.util.Locale;

/** Why a scan failed, as a scan event tells Dart; the code is the lower-case name. */
public enum RecognitionFailure {
    RECOGNITION_FAILED,
    PERMISSION_DENIED,
    CAMERA_UNAVAILABLE,
    CAPTURE_FAILED;

    public String code() {
        return name().toLowerCase(Locale.ROOT);
    }
}
