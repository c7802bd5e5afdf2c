package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.IBinder;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Stand-in for Google's sign-in service as Credential Manager reaches it: the credential provider that Play
 * services installs, which androidx.credentials finds through the manifest's CREDENTIAL_PROVIDER_KEY
 * meta-data (on a device without the system Credential Manager service, as before Android 14). It answers a
 * Sign in with Google option with a Google ID token credential for the device's one Google account, the
 * token's audience and nonce taken from the option as sent (the token is unsigned: nobody here holds Google's
 * key). A cancelled request answers cancelled; a request without that option, no credential.
 */
public final class GoogleSignInProvider implements CredentialProvider {
    public static final String ACCOUNT = "reader@gmail.example";

    public final Context context;

    public GoogleSignInProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetSignInWithGoogleOption option = null;
        for (CredentialOption candidate : request.getCredentialOptions()) {
            if (candidate instanceof GetSignInWithGoogleOption google) {
                option = google;
            }
        }
        GetSignInWithGoogleOption asked = option;
        executor.execute(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onError(new GetCredentialCancellationException("The sign-in was cancelled."));
            } else if (asked == null) {
                callback.onError(new NoCredentialException("No Sign in with Google option."));
            } else {
                try {
                    callback.onResult(new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                            .setId(ACCOUNT).setDisplayName("Reader").setIdToken(idToken(asked)).build()));
                } catch (Exception e) {
                    callback.onError(new NoCredentialException(e.getMessage()));
                }
            }
        });
    }

    // header.payload. of an unsigned JWT: issuer, audience (the option's server client id), subject, nonce.
    private static String idToken(GetSignInWithGoogleOption option) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        byte[] subject = MessageDigest.getInstance("SHA-256").digest(ACCOUNT.getBytes(StandardCharsets.UTF_8));
        long now = Instant.now().getEpochSecond();
        JSONObject payload = new JSONObject().put("iss", "https://accounts.google.com")
                .put("aud", option.getServerClientId()).put("sub", new java.math.BigInteger(1, subject).toString().substring(0, 21))
                .put("email", ACCOUNT).put("iat", now).put("exp", now + 3600);
        if (option.getNonce() != null) {
            payload.put("nonce", option.getNonce());
        }
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Only sign-in is offered.")));
    }

    // Signing out forgets nothing here: the account stays on the device, as with Play services.
    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    /** The manifest entry that carries the provider's meta-data, as Play services' provider has one. */
    public static final class Holder extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
