package unnamed;

public final class EmptyContinuation implements hw {
    public static final EmptyContinuation completed = new EmptyContinuation(0);
    public static final EmptyContinuation noop = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object result) {
    }

    @Override
    public final vw e() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return z50.T;
        }
    }

    @Override
    public final void h(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
