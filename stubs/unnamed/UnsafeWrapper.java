package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for camera-pipe's UnsafeWrapper: unwrapAs(type) is the wrapped object as type, or null.
 */
public interface UnsafeWrapper {
    Object unwrapAs(KClass type);
}
