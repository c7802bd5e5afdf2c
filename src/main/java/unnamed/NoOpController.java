/*
 * A Controller that does nothing: it handles no event, reports itself neither active nor ready,
 * ignores reset and every setter, and has no session. handle still rejects a null request, because
 * getClass on null throws.
 */
package unnamed;

public final class NoOpController implements Controller {
    @Override
    public final boolean handle(ControlEvent controlEvent, DataRequest dataRequest) {
        dataRequest.getClass();
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setListener(Listener listener) {
    }

    @Override
    public final void setRunning(boolean z) {
    }

    @Override
    public final Session getSession() {
        return null;
    }
}
