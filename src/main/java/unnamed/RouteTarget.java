package unnamed;

/**
 * The caller a CallbackRouter reply goes to (DispatchTask kinds 11 and 12); only its type is used.
 */
public final class RouteTarget {
}
