package unnamed;

/**
 * Stand-in for androidx.credentials' GetCredentialException, under its R8 name.
 */
public class ci0 extends Exception {
    public ci0(String message) {
        super(message);
    }
}
