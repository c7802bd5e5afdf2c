package unnamed;

/**
 * One name for several roles. Here (StateObserver, LazyValueHolder, ShutdownOnTerminate) it plays
 * emoji2's MetadataRepo, the loaded emoji metadata; only its type is used. The app (MainActivity,
 * SharedAuthHost, TaskRunnable, BridgeHandler) uses the name for its sign-in and scanner sessions.
 */
public final class CameraSession {

    // A camera session of camera-pipe (TaskRunnable kind 9): closed once its camera is released.
    public boolean closed;

    public void close() {
        closed = true;
    }

    // App role (SharedAuthHost.googleFlow): the Google sign-in in progress, its attempt (an AuthFlow),
    // the Dart calls waiting for it (a list of Callback), the result map once the credential came, and
    // the handle that cancels the Credential Manager request.
    public Object flow;
    public Object waiters;
    public Object result;
    public Object cancelHandle;

    // datatransport role (BridgeHandler.postRequest, CCT's HttpRequest): where the log batch is
    // posted, the NID cookie and API key sent with it, and the batch (a LogBatch).
    public Object url;
    public Object cookie;
    public Object apiKey;
    public Object payload;
}
