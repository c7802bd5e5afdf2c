package unnamed;

public final class Outcome {
    public static Outcome ABSENT;
    public static Outcome FAILURE;
    public final boolean failed;
    public final Throwable cause;

    static {
        // Shared instances are only created when the settings allow them.
        if (OutcomeSettings.disableSharedInstances) {
            ABSENT = null;
            FAILURE = null;
        } else {
            ABSENT = new Outcome(null, false);
            FAILURE = new Outcome(null, true);
        }
    }

    public Outcome(Throwable cause, boolean failed) {
        this.failed = failed;
        this.cause = cause;
    }
}
