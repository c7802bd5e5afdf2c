package unnamed;

import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * One name for several roles (R8 merged them), kind selecting the role:
 * - kind 0: the end of an Apple sign-in commit (DispatchTask kind 1 makes it). TaskRunnable2 kind 1
 *   saves the session, then DispatchTask kind 4 or SessionResultTask completes it: with the new
 *   snapshot, every Dart call waiting on the flow gets it; with an error code, the flow is cancelled
 *   and they get the error.
 * - kind 1: the end of a Google sign-in commit (SharedAuthHost's commitSession): Dart's call gets the
 *   snapshot, or the error code.
 * - kind 2: the card scanner's image analyzer for one scanner session (CameraStartTask): each frame
 *   of the current session marks when the camera last delivered one; the frame is then closed.
 * - a camera capture session's callback (TaskRunnable's default kind); only its type is used there.
 */
public final class SessionCallback implements ImageAnalysis.Analyzer {
    public final int kind;
    public final SharedAuthHost host;
    public final Object flow;
    public final Callback callback;
    public final String attemptId;
    public final CardScanner scanner;
    public final int session;
    public final NativeScannerSessionInfo sessionInfo;

    public SessionCallback(SharedAuthHost host, PruningQueue flow) {
        this.kind = 0;
        this.host = host;
        this.flow = flow;
        this.callback = null;
        this.attemptId = null;
        this.scanner = null;
        this.session = 0;
        this.sessionInfo = null;
    }

    public SessionCallback(SharedAuthHost host, AuthFlow attempt, Callback callback, String attemptId) {
        this.kind = 1;
        this.host = host;
        this.flow = attempt;
        this.callback = callback;
        this.attemptId = attemptId;
        this.scanner = null;
        this.session = 0;
        this.sessionInfo = null;
    }

    public SessionCallback(CardScanner scanner, int session, NativeScannerSessionInfo sessionInfo) {
        this.kind = 2;
        this.host = null;
        this.flow = null;
        this.callback = null;
        this.attemptId = null;
        this.scanner = scanner;
        this.session = session;
        this.sessionInfo = sessionInfo;
    }

    // Runs on the main thread with the snapshot after the commit, or null and the error code.
    public void complete(Object value, String error) {
        switch (kind) {
            case 0: {
                PruningQueue appleFlow = (PruningQueue) flow;
                // A flow that was cancelled or replaced meanwhile has told its waiters already.
                if (host.appleFlow != appleFlow) {
                    return;
                }
                if (error != null) {
                    host.cancelAppleFlow(appleFlow.flow.flowId, error);
                    return;
                }
                host.appleFlow = null;
                List waiters = new ArrayList(appleFlow.waiters);
                appleFlow.waiters.clear();
                for (Object waiter : waiters) {
                    ((Callback) waiter).success(value);
                }
                return;
            }
            default: {
                CameraSession googleFlow = host.googleFlow;
                if (googleFlow != null && googleFlow.flow == flow) {
                    host.googleFlow = null;
                }
                if (error != null) {
                    SharedAuthHost.sendError(callback, error);
                } else {
                    callback.success(value);
                }
                return;
            }
        }
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            if (scanner.sessionId == session) {
                scanner.lastFrameTime = SystemClock.elapsedRealtime();
            }
        } finally {
            image.close();
        }
    }
}
