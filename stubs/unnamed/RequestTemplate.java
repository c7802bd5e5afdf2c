package unnamed;

/**
 * Stand-in for camera-pipe's RequestTemplate value class: a camera2 request template by its int
 * value.
 */
public final class RequestTemplate {
    public final int value;

    public RequestTemplate(int value) {
        this.value = value;
    }

    public static String describe(int value) {
        return "RequestTemplate(value=" + value + ")";
    }
}
