package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for kotlinx's SelectImplementation as onJoin registration fills it: the clause's result once
 * selected, and the handle to dispose when the select is done.
 */
public final class SelectState {
    public Object internalResult;
    public DisposableHandle disposableHandle;
}
