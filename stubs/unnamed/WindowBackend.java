package unnamed;

/**
 * Stand-in for androidx.window's WindowBackend: where a window info tracker gets the window's
 * layout. Only its type is used here.
 */
public interface WindowBackend {
}
