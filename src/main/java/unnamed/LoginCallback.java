package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

/**
 * What CredentialManagerClient.getCredential reports to: Credential Manager's callback for a get
 * request.
 */
public interface LoginCallback extends CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
}
