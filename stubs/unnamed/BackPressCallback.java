package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.activity's OnBackPressedCallback: whether it is enabled, the registrations
 * that cancel it, and what runs when its enabled state changes.
 */
public final class BackPressCallback {
    public boolean enabled;
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    public Function0 enabledChangedCallback;

    public BackPressCallback(boolean enabled) {
        this.enabled = enabled;
    }
}
