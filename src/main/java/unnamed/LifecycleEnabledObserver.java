/*
 * Binds a back-press callback to a lifecycle. The callback is added to the dispatcher on ON_START
 * and its registration is cancelled on ON_STOP; ON_DESTROY or cancel() detaches it from the
 * lifecycle and from the callback.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEnabledObserver implements LifecycleEventListener, CancelHandle {
    public final BackDispatcher owner;
    public final LifecycleHost lifecycle;
    public final BackPressCallback backPressedCallback;
    /**
     * Registration made at the last ON_START, or null before the first start and after cancel().
     */
    public CallbackRegistration enabledCallback;

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        BackPressCallback callback = this.backPressedCallback;
        callback.getClass();
        // Removes this handle from the callback's cancellables, so cancelling the callback later
        // no longer reaches it.
        callback.cancellables.remove(this);
        CallbackRegistration registration = this.enabledCallback;
        if (registration != null) {
            registration.cancel();
        }

        this.enabledCallback = null;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            BackPressCallback callback = this.backPressedCallback;
            callback.getClass();
            BackDispatcher dispatcher = this.owner;
            dispatcher.callbacks.addLast(callback);
            CallbackRegistration registration = new CallbackRegistration(dispatcher, callback);
            callback.cancellables.add(registration);
            dispatcher.updateEnabledCallbacks();
            // Lets the callback ask the dispatcher to recompute enabled state whenever the
            // callback's enabled flag changes.
            callback.enabledChangedCallback = new MethodReference(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 3);
            this.enabledCallback = registration;
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            CallbackRegistration enabled = this.enabledCallback;
            if (enabled != null) {
                // The field is kept after ON_STOP; the next ON_START replaces it with a new
                // registration.
                enabled.cancel();
                return;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.cancel();
        }
    }

    public LifecycleEnabledObserver(BackDispatcher owner, LifecycleHost lifecycle, BackPressCallback callback) {
        callback.getClass();
        this.owner = owner;
        this.lifecycle = lifecycle;
        this.backPressedCallback = callback;
        // Adding itself here means lifecycle events can arrive before the constructor's caller
        // gets the object back.
        lifecycle.addObserver(this);
    }
}
