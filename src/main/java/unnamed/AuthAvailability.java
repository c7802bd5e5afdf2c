package unnamed;

/**
 * What sign-in this device and build can offer: Google through Play services' Credential Manager,
 * Apple through the browser flow, which comes back to returnUrl (bulkbuildr-preview://auth/apple in the
 * preview build, the https return page otherwise).
 */
public final class AuthAvailability {
    public final boolean googleAvailable;
    public final boolean appleAvailable;
    public final String returnUrl;

    public AuthAvailability(boolean googleAvailable, boolean appleAvailable, String returnUrl) {
        this.googleAvailable = googleAvailable;
        this.appleAvailable = appleAvailable;
        this.returnUrl = returnUrl;
    }
}
