package unnamed;

import android.content.Context;

/**
 * Stand-in for datatransport's TransportRuntime: the process-wide runtime that ML Kit logging
 * starts with a context and asks for a destination's transport factory.
 */
public final class TransportRuntimeRegistry {
    public static TransportRuntimeRegistry instance;
    public final Context context;

    public TransportRuntimeRegistry(Context context) {
        this.context = context;
    }

    // Starts the runtime once; later calls keep the first one.
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntimeRegistry(context);
        }
    }

    public static synchronized TransportRuntimeRegistry getInstance() {
        return instance;
    }

    // A factory for the destination's transports.
    public TransportFactoryHandle getFactory(Encodings destination) {
        return new TransportFactoryHandle(destination);
    }
}
