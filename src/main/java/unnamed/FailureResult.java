/*
 * Failure outcome holding a Throwable; toString gives, for example, "FAILURE (timeout)", or
 * "FAILURE (null)" when there is no message.
 */
package unnamed;

public final class FailureResult extends ResultBase {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
