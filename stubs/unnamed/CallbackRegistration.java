package unnamed;

/**
 * Stand-in for OnBackPressedDispatcher's OnBackPressedCancellable: cancelling it takes its callback
 * out of the dispatcher.
 */
public final class CallbackRegistration implements CancelHandle {
    public final BackDispatcher dispatcher;
    public final BackPressCallback callback;

    public CallbackRegistration(BackDispatcher dispatcher, BackPressCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        dispatcher.callbacks.remove(callback);
        callback.cancellables.remove(this);
        dispatcher.updateEnabledCallbacks();
    }
}
