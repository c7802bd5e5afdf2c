/*
 * Runnable for a card scanner with two jobs, chosen by kind. Kind 0 builds preview, analysis and
 * capture use cases and binds them to the activity's lifecycle on the back camera. It stores each
 * use case and the bound camera on the CardScanner. Kind 1 turns a captured image into a bitmap
 * frame and passes it to recognize. If that fails, it falls back to the previously held frame, or
 * else posts a capture failure to the main handler. Both jobs carry the session id so the scanner
 * can tell which session the work belongs to.
 */
package unnamed;

import android.app.Activity;
import android.os.Trace;
import android.util.Size;
import android.view.Display;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.ViewPort;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.util.Preconditions;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class CameraStartTask implements Runnable {
    /**
     * The first constructor sets 0 and the second sets 1; every value other than 0 runs the
     * capture branch.
     */
    public final int kind;
    public final int cameraId;
    public final CardScanner owner;
    /**
     * The meaning of the three argument slots depends on kind: preview holder, provider future and
     * session info for 0; image, held frame and scan request for 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CameraStartTask(int cameraId, CardScanner owner, PreviewHolder previewHolder, ListenableFuture providerFuture, NativeScannerSessionInfo sessionInfo) {
        this.kind = 0;
        this.cameraId = cameraId;
        this.owner = owner;
        this.firstArg = previewHolder;
        this.secondArg = providerFuture;
        this.thirdArg = sessionInfo;
    }

    public CameraStartTask(ImageProxy capturedImage, FrameHolder frame, CardScanner owner, ScanRequest request, int cameraId) {
        this.kind = 1;
        this.firstArg = capturedImage;
        this.secondArg = frame;
        this.owner = owner;
        this.thirdArg = request;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        int session = this.cameraId;
        CardScanner cardScanner = this.owner;
        Object secondValue = this.secondArg;
        Object firstValue = this.firstArg;
        switch (taskKind) {
            case 0:
                PreviewHolder previewHolder = (PreviewHolder) firstValue;
                ListenableFuture cameraProviderFuture = (ListenableFuture) secondValue;
                NativeScannerSessionInfo sessionInfo = (NativeScannerSessionInfo) this.thirdArg;
                if (session != cardScanner.sessionId || !cardScanner.isReady() || cardScanner.previewView != previewHolder || cardScanner.cameraController != null) {
                    return;
                }
                try {
                    Activity activity = cardScanner.activity;
                    LifecycleOwner cameraLifecycleOwner = null;
                    // bindToLifecycle needs a LifecycleOwner, so an activity that is not one is
                    // treated as a camera failure through the catch below.
                    if (activity instanceof LifecycleOwner) {
                        cameraLifecycleOwner = (LifecycleOwner) activity;
                    }
                    if (cameraLifecycleOwner == null) {
                        throw new IllegalStateException("Camera lifecycle unavailable");
                    }

                    // get() blocks until the provider future completes; a failed or interrupted
                    // future throws and lands in the catch that reports CAMERA_UNAVAILABLE.
                    ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
                    cardScanner.cameraProvider = provider;

                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;

                    // The finally block closes this trace section even when hasCamera throws,
                    // keeping begin and end paired.
                    Trace.beginSection("CX:hasCamera");
                    boolean hasCamera = false;
                    try {
                        // A false result and an IllegalArgumentException from hasCamera both leave
                        // hasCamera false.
                        if (!provider.hasCamera(selector)) throw new IllegalArgumentException("Failed requirement.");
                        hasCamera = true;
                    } catch (IllegalArgumentException e) {
                        // no camera matches the selector
                    } finally {
                        Trace.endSection();
                    }

                    if (!hasCamera) {
                        // The missing-camera case is rethrown here so it reaches the same failure
                        // report as every other start error.
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Display display = previewHolder.view.getDisplay();
                    // A view not yet attached to a display has no Display, so rotation falls back
                    // to 0.
                    int displayRotation = display != null ? display.getRotation() : 0;
                    cardScanner.frameIndex = displayRotation;
                    // Width is cast to double before dividing so the aspect ratio is not
                    // truncated: a 1080 by 1920 view gives 0.5625, where integer division would
                    // give 0. A zero height gives Infinity, or NaN when width is also zero.
                    cardScanner.lastZoomLevel = (double) previewHolder.view.getWidth() / previewHolder.view.getHeight();

                    UseCaseBuilder previewBuilder = new UseCaseBuilder(1);
                    MutableConfig config = previewBuilder.config;
                    Option rotation = ImageOutputConfig.OPTION_TARGET_ROTATION;
                    // The preview gets both the target rotation and the app target rotation set to
                    // the display rotation.
                    config.insertOption(rotation, displayRotation);
                    config.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, displayRotation);
                    Preview preview = previewBuilder.build();
                    preview.setSurfaceProvider(previewHolder.view.getSurfaceProvider());

                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    analysisBuilder.getMutableConfig().insertOption(rotation, displayRotation);
                    analysisBuilder.setBackpressureStrategy(0);
                    analysisBuilder.setOutputImageFormat(2);

                    // Analysis frames target 1280 by 720, with the 4:3 auto-fallback aspect
                    // strategy applied through a resolution selector.
                    ResolutionStrategy resolutionSpec = new ResolutionStrategy(new Size(1280, 720), 3);
                    AspectRatioStrategy defaultStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
                    ResolutionSelector resolutionStrategyPair = new ResolutionSelector.Builder().setAspectRatioStrategy(defaultStrategy).setResolutionStrategy(resolutionSpec).build();
                    MutableConfig analysisOptions = analysisBuilder.getMutableConfig();
                    Option resolutionSelector = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;
                    analysisOptions.insertOption(resolutionSelector, resolutionStrategyPair);

                    ImageAnalysis analysisUseCase = analysisBuilder.build();

                    UseCaseBuilder captureBuilder = new UseCaseBuilder(0);
                    captureBuilder.config.insertOption(rotation, displayRotation);
                    captureBuilder.config.insertOption(ImageCaptureConfig.OPTION_FLASH_MODE, 0);
                    // Still captures target 2560 by 1920, far larger than the analysis stream,
                    // under the same aspect strategy.
                    captureBuilder.config.insertOption(resolutionSelector, new ResolutionSelector.Builder().setAspectRatioStrategy(defaultStrategy).setResolutionStrategy(new ResolutionStrategy(new Size(2560, 1920), 3)).build());

                    ImageCapture imageCapture = captureBuilder.buildImageCapture();

                    // The use cases are stored on the scanner before binding, so they are set even
                    // if the bind below then fails.
                    cardScanner.previewSurface = preview;
                    cardScanner.cardDetector = analysisUseCase;
                    cardScanner.cameraSession = imageCapture;

                    ExecutorService executorService = cardScanner.executor;
                    // The analyzer runs on the scanner's executor, and its callback holds this
                    // session id and session info to tie each frame to this start.
                    SessionCallback sessionCallback = new SessionCallback(cardScanner, session, sessionInfo);
                    analysisUseCase.setAnalyzer(executorService, sessionCallback);

                    UseCaseGroupBuilder builder = new UseCaseGroupBuilder();
                    builder.useCases.add(preview);
                    builder.useCases.add(analysisUseCase);
                    builder.useCases.add(imageCapture);

                    ViewPort viewPort = previewHolder.view.getViewPort();
                    if (viewPort != null) {
                        builder.viewPort = viewPort;
                    }

                    CameraSelector selector2 = CameraSelector.DEFAULT_BACK_CAMERA;

                    ArrayList useCases = builder.useCases;
                    // CameraX rejects an empty use case list; this check fails fast with a clear
                    // message.
                    Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.");

                    ArrayList effects = builder.effects;
                    Iterator iterator = effects.iterator();
                    // Any effect added to the group throws, so only an empty effects list is
                    // passed into the SessionConfig.
                    if (iterator.hasNext()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    cardScanner.cameraController = provider.bindToLifecycle(cameraLifecycleOwner, selector2, new SessionConfig(useCases, builder.viewPort, effects));
                    return;
                } catch (Exception e) {
                    // Every start failure is reported once as CAMERA_UNAVAILABLE for this scanner
                    // id, and then the scanner's resources are released.
                    cardScanner.reportFailure(sessionInfo.scannerId, null, RecognitionFailure.CAMERA_UNAVAILABLE, true);
                    cardScanner.releaseResources();
                    return;
                }
            default:
                ImageProxy capturedImage = (ImageProxy) firstValue;
                FrameHolder frameHolder = (FrameHolder) secondValue;
                cardScanner = this.owner;
                ScanRequest scanRequest = (ScanRequest) this.thirdArg;
                session = this.cameraId;
                FrameHolder extractedFrame = null;
                try {
                    // The image is converted first and then closed, which releases the camera
                    // buffer once the pixels are held in the new bitmap.
                    extractedFrame = new FrameHolder(capturedImage.toBitmap());
                    capturedImage.close();
                    if (frameHolder != null) {
                        // The older frame's bitmap is recycled only after the new frame exists,
                        // since the new one replaces it.
                        frameHolder.buffer.recycle();
                    }
                    cardScanner.recognize(extractedFrame, scanRequest, session, true);
                    return;
                } catch (Exception ex) {
                    // fall back to the previously held frame below
                }
                // Reached when conversion, closing, recycling or recognize threw; a partly built
                // frame is recycled so its bitmap is not leaked.
                if (extractedFrame != null) {
                    extractedFrame.buffer.recycle();
                }
                capturedImage.close();
                if (frameHolder != null && !frameHolder.buffer.isRecycled()) {
                    cardScanner.recognize(frameHolder, scanRequest, session, false);
                } else {
                    RecognitionFailure captureError = RecognitionFailure.CAPTURE_FAILED;
                    cardScanner.mainHandler.post(new PostAction(cardScanner, session, scanRequest, captureError, 3));
                }
                break;
        }
    }
}
