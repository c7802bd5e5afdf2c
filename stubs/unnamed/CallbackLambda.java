package unnamed;

/**
 * Stand-in for the observer camera-pipe's device quirks (DeviceQuirks) subscribe: it hands each
 * quirk settings value to action. kind tells which lambda it plays.
 */
public final class CallbackLambda {
    public final int kind;
    public final ActionLambda action;

    public CallbackLambda(int kind, ActionLambda action) {
        this.kind = kind;
        this.action = action;
    }

    public void accept(Object settings) {
        this.action.accept(settings);
    }
}
