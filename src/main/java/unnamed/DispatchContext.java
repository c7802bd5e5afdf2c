package unnamed;

/**
 * The context a RequestDispatcher dispatches a request in (DispatchTask kind 8); only its type is used.
 */
public final class DispatchContext {
}
