/*
 * A Runnable that, when run, posts its one event to the bus of its owning EventDispatcher.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

    public final int kind;

    public final EventDispatcher owner;

    public final DispatchEvent event;

    public DispatchTask2(
        EventDispatcher owner,
        DispatchEvent event,
        int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // All three branches post the same event in the same way, so kind does not change the
        // result. Any value other than 0 or 1 goes to default.
        switch (this.kind) {
            case 0:
                this.owner.getBus().post(this.event);
                return;
            case 1:
                this.owner.getBus().post(this.event);
                return;
            default:
                this.owner.getBus().post(this.event);
                return;
        }
    }
}
