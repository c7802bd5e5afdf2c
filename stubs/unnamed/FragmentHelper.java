package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for the androidx.activity menu refresh that MenuRefreshTask runs for its other kinds.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static void refreshMenu(ComponentActivity activity) {
        activity.invalidateMenu();
    }
}
