package unnamed;

/**
 * Stand-in for androidx.credentials' NoCredentialException, under its R8 name.
 */
public final class uy0 extends ci0 {
    public uy0(String message) {
        super(message);
    }
}
