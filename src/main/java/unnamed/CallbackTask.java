package unnamed;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackTask(Object target, int kind, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public CallbackTask(Object target, int kind) {
        this(target, kind, null);
    }

    @Override
    public final void run() {
        // Kind 0 (PhotoUploadManager.submit): runs a queued operation (a ClickCallback) on the
        // executor it was handed to. No other kind is made.
        ((ClickCallback) this.target).get();
    }
}
