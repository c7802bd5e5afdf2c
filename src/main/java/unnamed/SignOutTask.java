package unnamed;

/**
 * signOut after the host dropped its session (SharedAuthHost.signOut): kind 0, on the serial
 * executor, deletes the stored session and then clears Credential Manager's state, whose end (kind 1,
 * as the ClearSessionCallback) posts kind 2 to the main thread to answer Dart with the signed-out
 * snapshot. A stored session that can't be deleted answers auth_storage.
 */
public final class SignOutTask implements Runnable, ClearSessionCallback {
    public final SharedAuthHost host;
    public final Callback callback;
    public final int kind;

    public SignOutTask(SharedAuthHost host, Callback callback, int kind) {
        this.host = host;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    host.keys().clear();
                } catch (Exception e) {
                    host.mainExecutor.execute(new SignOutTask(host, callback, 3));
                    return;
                }
                try {
                    ((CredentialManagerClient) host.googleAuth.get()).clearCredentialState(new SignOutTask(host, callback, 1));
                } catch (Exception e) {
                    onFinished();
                }
                return;
            case 2:
                callback.success(host.snapshot());
                return;
            default:
                SharedAuthHost.sendError(callback, "auth_storage");
        }
    }

    @Override
    public void onFinished() {
        host.mainExecutor.execute(new SignOutTask(host, callback, 2));
    }
}
