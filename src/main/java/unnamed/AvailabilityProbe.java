package unnamed;

import android.content.Context;

import androidx.credentials.CredentialProviderFactory;

/**
 * Finds out which sign-in the device offers (SharedAuthHost's availability).
 */
public final class AvailabilityProbe {
    private AvailabilityProbe() {
    }

    // Google sign-in goes through Credential Manager (CredentialManagerClient), so it is offered when
    // Credential Manager has a provider to ask, the same one getCredential then uses; the Apple browser
    // flow needs only a browser, and returns to the preview build's own scheme.
    public static AuthAvailability probe(Context context) {
        boolean google;
        try {
            google = new CredentialProviderFactory(context).getBestAvailableProvider(true) != null;
        } catch (RuntimeException e) {
            google = false;
        }
        // This build's manifest takes the browser's return on the preview scheme.
        return new AuthAvailability(google, true, "bulkbuildr-preview://auth/apple");
    }
}
