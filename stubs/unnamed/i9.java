package unnamed;

/**
 * Stand-in for Play services' OnFailureListener, under its R8 name.
 */
public interface i9 {
    void z(Exception exception);
}
