package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Stand-in for kotlinx's lookup of ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, null where the
 * method is missing.
 */
public final class ExecutorReflection {
    public static final Method removeOnCancelMethod = find();

    private ExecutorReflection() {
    }

    private static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable missing) {
            return null;
        }
    }
}
