package unnamed;

/**
 * One name for several roles. Here (LifecycleEnabledObserver, CallbackRegistration) it plays
 * androidx.activity's Cancellable: cancel() undoes what was registered. SharedAuthHost (the app)
 * cancels a sign-in flow's handle through it.
 */
public interface CancelHandle {
    void cancel();
}
