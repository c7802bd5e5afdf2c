package unnamed;

/**
 * Stand-in for the task that a one-shot start observer (LifecycleEventDispatcher kind 1) runs
 * the first time its lifecycle starts.
 */
public interface StartupTask {
    void onStarted();
}
