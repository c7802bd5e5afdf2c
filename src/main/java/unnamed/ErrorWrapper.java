package unnamed;

/** A failed result (kotlin's Result.Failure): the value a call left instead of its result. */
public final class ErrorWrapper {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }
}
