package unnamed;

/**
 * An R8-merged task whose kind selects the job. Kind 2 is datatransport's store-and-schedule step of
 * an event (DispatchTask kind 14); the surface preview (DispatchTask's default kind) keeps another as
 * the listener told when its surface is no longer in use. Neither has a store or a listener to reach
 * in this build, so running one does nothing.
 */
public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
    }
}
