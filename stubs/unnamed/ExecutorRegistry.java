package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the registry a library keeps of the executors it creates (JsonValidators' executor
 * provider registers each one it makes).
 */
public final class ExecutorRegistry {
    public static final List<ExecutorService> executors = new ArrayList<>();

    public static synchronized void register(ExecutorService executor) {
        executors.add(executor);
    }
}
