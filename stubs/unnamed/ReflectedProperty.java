package unnamed;

/**
 * Stand-in for kotlin's KProperty as the reference copies use it. No members here.
 */
public interface ReflectedProperty extends ReflectedCallable {
}
