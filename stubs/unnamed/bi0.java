package unnamed;

/**
 * Stand-in for androidx.credentials' GetCredentialInterruptedException (1) and GetCredentialUnknownException (2), under its R8 name.
 */
public final class bi0 extends ci0 {
    public final int kind;

    public bi0(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
