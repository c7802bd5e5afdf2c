package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for lifecycle-common's ClassesInfoCache.CallbackInfo: an observer class's handler
 * methods by the event they are marked for.
 */
public final class CallbackInfo {
    public final HashMap handlers;

    public CallbackInfo(HashMap handlers) {
        this.handlers = handlers;
    }

    // Calls each handler on target with as many of (source, event) as it takes; null calls none.
    public static void invoke(List handlers, LifecycleSource source, Lifecycle.Event event, ObserverTarget target) {
        if (handlers == null) {
            return;
        }
        for (Object handler : handlers) {
            Method method = (Method) handler;
            try {
                switch (method.getParameterCount()) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, source);
                        break;
                    default:
                        method.invoke(target, source, event);
                        break;
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            }
        }
    }
}
