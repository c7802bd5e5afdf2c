package unnamed;

/**
 * A failed reply a CallbackRouter sends (DispatchTask kind 12); only its type is used.
 */
public final class RouteFailure {
}
