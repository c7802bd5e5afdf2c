package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for camera-pipe's UnsafeWrapper, under its R8 name: s(type) is the wrapped object as type,
 * or null.
 */
public interface ep1 {
    Object s(KClass type);
}
