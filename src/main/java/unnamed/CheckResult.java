package unnamed;

/**
 * Whether the scanner can run here: available only when the camera and the detector models are; the
 * reason tells the user why not.
 */
public final class CheckResult {
    public final boolean available;
    public final boolean flashAvailable;
    public final boolean modelsAvailable;
    public final String reason;

    public CheckResult(boolean available, boolean flashAvailable, boolean modelsAvailable, String reason) {
        this.available = available;
        this.flashAvailable = flashAvailable;
        this.modelsAvailable = modelsAvailable;
        this.reason = reason;
    }
}
