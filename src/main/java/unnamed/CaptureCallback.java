package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

/**
 * Receives the picture the scanner took for one scan. The picture is turned into a frame and recognized
 * on the scanner's worker (CameraStartTask kind 1); a failed capture is reported on the main thread.
 * frame is a frame held from before the capture, the fallback when the picture can't be used.
 */
public final class CaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final int generation;
    public final CardScanner scanner;
    public final ScanRequest request;
    public final FrameHolder frame;

    public CaptureCallback(int generation, CardScanner scanner, ScanRequest request, FrameHolder frame) {
        this.generation = generation;
        this.scanner = scanner;
        this.request = request;
        this.frame = frame;
    }

    @Override
    public void onCaptureSuccess(ImageProxy image) {
        scanner.executor.execute(new CameraStartTask(image, frame, scanner, request, generation));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        scanner.mainHandler.post(new PostAction(scanner, generation, request, RecognitionFailure.CAPTURE_FAILED, 3));
    }
}
