package unnamed;

/**
 * Stand-in for Play services' ApiException, under its R8 name: T.T is its status code.
 */
public class x7 extends Exception {
    public final Status T;

    public x7(Status status) {
        this.T = status;
    }

    /**
     * The status of the failed call.
     */
    public static final class Status {
        public final int T;

        public Status(int code) {
            this.T = code;
        }
    }
}
