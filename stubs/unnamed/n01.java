package unnamed;

/**
 * Stand-in for Play services' OnCompleteListener, under its R8 name.
 */
public interface n01 {
    void c(e04 task);
}
