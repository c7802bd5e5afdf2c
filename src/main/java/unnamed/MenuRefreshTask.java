/*
 * Refreshes a SignInHubActivity's options menu when run. Kind 0 calls invalidateOptionsMenu
 * directly, and any other kind goes through FragmentHelper.refreshMenu.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class MenuRefreshTask implements Runnable {

    public final int kind;
    public final SignInHubActivity activity;

    public MenuRefreshTask(SignInHubActivity activity, int arg) {
        this.kind = arg;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SignInHubActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.invalidateOptionsMenu();
                return;
            default:
                try {
                    FragmentHelper.refreshMenu(activity);
                    return;
                } catch (IllegalStateException e) {
                    // An IllegalStateException with exactly this message, raised after state has
                    // been saved, is swallowed, so the refresh is simply skipped. Any other
                    // message is rethrown.
                    if (Equality.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                    } else {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    // In the same way, a NullPointerException whose message matches this
                    // missing-fragment-host text is ignored, and any other one propagates.
                    if (Equality.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                    } else {
                        throw e2;
                    }
                }
        }
    }
}
