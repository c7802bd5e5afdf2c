package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the feature list of Play services' Identity sign-in service; the features themselves
 * are not in the tree, so the list is empty.
 */
public final class SignInFeatures {
    public static final Feature[] FEATURES = new Feature[0];

    private SignInFeatures() {
    }
}
