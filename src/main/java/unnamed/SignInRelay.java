package unnamed;

/**
 * The second androidx.credentials Play services relay (TaskRunnable kinds 20 to 23); it hands on what
 * LoginRelay does.
 */
public final class SignInRelay {
    public final LoginRelay.Callback callback;

    public SignInRelay(LoginRelay.Callback callback) {
        this.callback = callback;
    }

    public LoginRelay.Callback callback() {
        return callback;
    }
}
