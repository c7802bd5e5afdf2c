/*
 * Listener adapter that hands every event and its integer argument unchanged to a Forwarder.
 */
package unnamed;

public final class DelegatingListener implements Listener {
    public final Forwarder delegate;

    public DelegatingListener(Forwarder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Event event, int i) {
        this.delegate.forward(event, i);
    }
}
