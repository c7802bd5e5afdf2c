package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protobuf-lite runtime's message base (GeneratedMessageLite), which every generated
 * message here extends.
 */
public abstract class GeneratedMessage {
    // Each message class's default instance, as its static initializer registers it.
    public static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    // Records a message class's default instance, so that the runtime can find it by class.
    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessage defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    // Answers the runtime's requests, selected by operation number: 1 reads the memoized
    // initialization state, 2 stores it, 3 gives the MessageInfo, 4 a new instance, 5 a builder,
    // 6 the default instance.
    public abstract Object dynamicMethod(int method, GeneratedMessage message);
}
