package unnamed;

/**
 * Stand-in for kotlin's KCallable as the reference copies use it. No members here.
 */
public interface ReflectedCallable {
}
