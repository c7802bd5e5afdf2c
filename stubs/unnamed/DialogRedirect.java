package unnamed;

/**
 * Stand-in for Play services' dialog redirect base (as StartActivityTask extends it): run() does the
 * redirect.
 */
public abstract class DialogRedirect {
    public abstract void run();
}
