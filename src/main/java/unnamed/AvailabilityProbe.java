package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Finds out which sign-in the device offers (SharedAuthHost's availability).
 */
public final class AvailabilityProbe {
    private AvailabilityProbe() {
    }

    // Google needs Play services; the Apple browser flow needs only a browser, and returns to the
    // preview build's own scheme or to the release build's return page.
    public static AuthAvailability probe(Context context) {
        boolean google;
        try {
            google = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (IllegalStateException e) {
            // Play services refuses an app whose manifest lacks its version meta-data: no Google.
            google = false;
        }
        String returnUrl = context.getPackageName().endsWith(".preview")
                ? "bulkbuildr-preview://auth/apple"
                : "https://login.example/auth/apple/web/return";
        return new AuthAvailability(google, true, returnUrl);
    }
}
