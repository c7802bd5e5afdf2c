package unnamed;

/**
 * Told when CredentialManagerClient.clearCredentialState has finished, whether or not it succeeded.
 */
public interface ClearSessionCallback {
    void onFinished();
}
