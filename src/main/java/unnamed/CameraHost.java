package unnamed;

/**
 * One name for several roles. The app (PublicLinksHandler, BridgeHandler) builds it by kind; in
 * CameraX's camera-pipe (ActiveCameraController) it is the host that a close request goes back to,
 * and nothing there calls it.
 */
public final class CameraHost {

    // Camera-pipe role: the camera manager's request channel; an active camera that goes idle sends
    // its close request here (DispatchingTask kind 0). The last request sent is kept.
    public Object request;

    public boolean trySend(Object request) {
        this.request = request;
        return true;
    }

    // App roles, by kind: 4 launches an intent from target, an Activity (the public-links
    // launcher); 5 is a job's completion handler (BridgeHandler's Job.asListenableFuture) that
    // completes target, a CompleterHolder, with the job's outcome.
    public int kind;
    public Object target;

    public CameraHost() {
    }

    public CameraHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void launch(android.content.Intent intent) {
        ((android.app.Activity) target).startActivity(intent);
    }

    // Kind 5: a null cause completes the future with null, a cancellation cancels it, any other
    // cause fails it.
    public void invoke(Throwable cause) {
        CompleterHolder completer = (CompleterHolder) target;
        if (cause == null) {
            completer.set(null);
        } else if (cause instanceof java.util.concurrent.CancellationException) {
            completer.cancel();
        } else {
            completer.setException(cause);
        }
    }
}
