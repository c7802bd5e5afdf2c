/*
 * Running this task reports nothing here: run ignores the stored controller, failure and kind.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

/**
 * Stand-in for credentials-play-services-auth's task that reports a begin-sign-in failure.
 */
public final class FailureCallbackTask implements Runnable {
    public final BeginSignInController controller;
    public final GetCredentialException failure;
    public final int kind;

    public FailureCallbackTask(BeginSignInController controller, GetCredentialException failure, int kind) {
        this.controller = controller;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
