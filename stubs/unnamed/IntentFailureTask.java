/*
 * Holds a controller, a sign-in failure and an int kind; running it does nothing with them.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

/**
 * Stand-in for credentials-play-services-auth's task that reports a sign-in-intent failure.
 */
public final class IntentFailureTask implements Runnable {
    public final SignInIntentController controller;
    public final GetCredentialException failure;
    public final int kind;

    public IntentFailureTask(SignInIntentController controller, GetCredentialException failure, int kind) {
        this.controller = controller;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
