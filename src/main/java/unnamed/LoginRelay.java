package unnamed;

/**
 * androidx.credentials' Play services sign-in relay: hands an outcome to its callback (TaskRunnable
 * kinds 16 to 18).
 */
public final class LoginRelay {
    public final Callback callback;

    public LoginRelay(Callback callback) {
        this.callback = callback;
    }

    public Callback callback() {
        return callback;
    }

    // What a relay hands on: a result, a credential response, or a failure.
    public interface Callback {
        void onResult(LoginResult result);

        void onResponse(Object response);

        void onError(LoginError error);

        void onFailure(FactorError error);
    }
}
