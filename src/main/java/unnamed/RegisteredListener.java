package unnamed;

/**
 * A listener a ListenerRegistry tells on its own executor (DispatchTask kind 21); only its type is used.
 */
public interface RegisteredListener {
}
