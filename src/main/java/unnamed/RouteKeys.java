package unnamed;

/**
 * The keys a CallbackRouter files its waiting callers under: a target is its own key.
 */
public final class RouteKeys {
    private RouteKeys() {
    }

    public static Object keyOf(RouteTarget target) {
        return target;
    }
}
