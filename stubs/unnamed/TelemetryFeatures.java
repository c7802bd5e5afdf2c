package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the feature list of Play services' client-notification telemetry service; the
 * features themselves are not in the tree, so the list is empty.
 */
public final class TelemetryFeatures {
    public static final Feature[] FEATURES = new Feature[0];

    private TelemetryFeatures() {
    }
}
