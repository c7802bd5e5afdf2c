package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Stand-in for kotlin's Reflection holder: factory is the plain reflection factory, as kotlin-reflect is
 * not here.
 */
public final class ReflectionProvider {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionProvider() {
    }
}
