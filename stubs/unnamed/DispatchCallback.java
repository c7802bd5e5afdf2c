package unnamed;

/** Stand-in for the Flutter engine's flush callback of a platform-views controller (the engine can't be had here). */
public final class DispatchCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // The engine stand-in batches no surface transactions, so a flush has nothing to apply.
    @Override
    public void run() {
    }
}
