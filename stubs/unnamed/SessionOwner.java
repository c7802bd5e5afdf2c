package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Play Core's asset-pack service client that its remote tasks (SessionFailureNotifier)
 * run for: the service connection, the token each request starts with, and the shared logger.
 */
public final class SessionOwner implements Container {
    public static final CounterHolder LOG = new CounterHolder("AssetPackService");
    public final SessionServiceConnection connection;
    public final String token;
    // The CameraX role (DelegatingSession): the config of the camera a forwarding camera stands for.
    public Config config;

    public SessionOwner(SessionServiceConnection connection, String token) {
        this.connection = connection;
        this.token = token;
    }

    // The extras sent with every request; there are none to add here.
    public static Bundle defaultExtras() {
        return new Bundle();
    }
}
