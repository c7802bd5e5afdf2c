package unnamed;

/**
 * A request a RequestDispatcher dispatches (DispatchTask kind 8); only its type is used.
 */
public final class DispatchRequest {
}
