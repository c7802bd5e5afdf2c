package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in for what BackgroundTaskCoroutine (kind 0) waits on: once owner's state flow yields a
 * value the kind-0 FlowPredicate accepts, onReady runs.
 */
public final class StateAwaiter {
    public final Owner owner;
    public final Runnable onReady;

    public StateAwaiter(Owner owner, Runnable onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }

    /**
     * The object whose state is awaited.
     */
    public static final class Owner {
        public final StateFlow stateFlow;

        public Owner(StateFlow stateFlow) {
            this.stateFlow = stateFlow;
        }
    }
}
