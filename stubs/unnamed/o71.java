package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in for kotlin's Reflection.getOrCreateKotlinClass under its R8 name (FrameMetadata): the
 * KClass of a Java class.
 */
public final class o71 {
    private o71() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
