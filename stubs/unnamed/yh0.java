package unnamed;

/**
 * Stand-in for androidx.credentials' GetCredentialCancellationException, under its R8 name.
 */
public final class yh0 extends ci0 {
    public yh0(String message) {
        super(message);
    }
}
