/*
 * Thin static wrappers over the platform credential API. They build a get-credential request from
 * a bundle, a credential option with the fixed Google ID token credential type, and a clear-state
 * request, and they add an option to a request builder.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialBuilders {

    public static GetCredentialRequest.Builder buildGetRequest(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static CredentialOption.Builder buildGoogleIdOption(Bundle retrievalData, Bundle queryData) {
        return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", retrievalData, queryData);
    }

    public static ClearCredentialStateRequest buildClearRequest(Bundle bundle) {

        return new ClearCredentialStateRequest(bundle);
    }

    public static void noOpSecondary() {

    }

    public static void noOp() {

    }

    /**
     * Options accumulate on the builder, and building the request is left to the caller.
     */
    public static void addOption(GetCredentialRequest.Builder builder, CredentialOption option) {
        builder.addCredentialOption(option);
    }
}
