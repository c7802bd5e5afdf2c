package unnamed;

/**
 * One name for several roles. Here (StateObserver, LazyValueHolder, ShutdownOnTerminate) it plays
 * emoji2's MetadataRepo, the loaded emoji metadata; only its type is used. The app (MainActivity,
 * SharedAuthHost, TaskRunnable, BridgeHandler) uses the name for its sign-in and scanner sessions.
 */
public final class CameraSession {
}
