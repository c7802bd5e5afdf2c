package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for lifecycle-common's ClassesInfoCache: the CallbackInfo of each observer class, built
 * once from its KeyAnnotation-marked methods.
 */
public final class CallbackInfoCache {
    public static final CallbackInfoCache INSTANCE = new CallbackInfoCache();

    public final HashMap cache = new HashMap();

    // Builds and caches type's CallbackInfo from declared, or from type's own methods when null.
    public CallbackInfo create(Class type, Method[] declared) {
        Method[] methods = declared != null ? declared : type.getDeclaredMethods();
        HashMap handlers = new HashMap();
        for (Method method : methods) {
            KeyAnnotation annotation = method.getAnnotation(KeyAnnotation.class);
            if (annotation != null) {
                method.setAccessible(true);
                ((List) handlers.computeIfAbsent(annotation.value(), event -> new ArrayList())).add(method);
            }
        }
        CallbackInfo info = new CallbackInfo(handlers);
        cache.put(type, info);
        return info;
    }
}
