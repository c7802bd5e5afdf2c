/*
 * On cancellation, disposes the DisposableHandle of every given HandlerNode in array order.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandlersOnCancel implements CancelListener {
    public final HandlerNode[] handlers;

    public DisposeHandlersOnCancel(final HandlerNode[] handlers) {
        this.handlers = handlers;
    }

    public final void disposeAll() {
        final HandlerNode[] handlers = this.handlers;
        for (int length = handlers.length, i = 0; i < length; ++i) {
            final DisposableHandle disposable = handlers[i].handle;
            if (disposable != null) {
                disposable.dispose();
            }
            else {
                // A handle that was never set stops the loop through Equality.throwUninitialized,
                // leaving earlier handles disposed and later ones untouched.
                Equality.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override
    public final void onCancelled(Throwable cause) {
        disposeAll();
    }

    @Override
    public final String toString() {
        // Arrays do not override toString, so this prints the array's type and identity hash, not
        // its elements.
        return "DisposeHandlersOnCancel" + '[' + this.handlers + ']';
    }
}
