package unnamed;

import android.app.Activity;
import android.os.Trace;
import android.util.Size;
import android.view.Display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class CameraStartTask implements Runnable {
    public final int kind;
    public final int cameraId;
    public final CardScanner owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CameraStartTask(int cameraId, CardScanner owner, PreviewHolder previewHolder, CameraProviderFuture providerFuture, NativeScannerSessionInfo sessionInfo) {
        this.kind = 0;
        this.cameraId = cameraId;
        this.owner = owner;
        this.firstArg = previewHolder;
        this.secondArg = providerFuture;
        this.thirdArg = sessionInfo;
    }

    public CameraStartTask(CapturedImage capturedImage, FrameHolder frame, CardScanner owner, ScanRequest request, int cameraId) {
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
                CameraProviderFuture cameraProviderFuture = (CameraProviderFuture) secondValue;
                NativeScannerSessionInfo sessionInfo = (NativeScannerSessionInfo) this.thirdArg;
                if (session != cardScanner.sessionId || !cardScanner.isReady() || cardScanner.previewView != previewHolder || cardScanner.cameraController != null) {
                    return;
                }
                try {
                    Activity activity = cardScanner.activity;
                    CameraLifecycleOwner cameraLifecycleOwner = null;
                    if (activity instanceof CameraLifecycleOwner) {
                        cameraLifecycleOwner = (CameraLifecycleOwner) activity;
                    }
                    if (cameraLifecycleOwner == null) {
                        throw new IllegalStateException("Camera lifecycle unavailable");
                    }

                    CameraProviderInstance provider = (CameraProviderInstance) cameraProviderFuture.get();
                    cardScanner.cameraDispatcher = provider;

                    CameraSelection selector = CameraSelection.DEFAULT;

                    CameraInfoHolder cameraInfoHolder = provider.cameraInfo;
                    TraceHelper.beginSection("CX:hasCamera");
                    boolean hasCamera = false;
                    try {
                        CameraInfoImpl cameraInfoImpl = (CameraInfoImpl) cameraInfoHolder.info;
                        selector.requireCamera(cameraInfoImpl.camera.getId());
                        hasCamera = true;
                    } catch (IllegalArgumentException e) {
                        // no camera matches the selector
                    } finally {
                        Trace.endSection();
                    }

                    if (!hasCamera) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Display display = previewHolder.view.getDisplay();
                    int displayRotation = display != null ? display.getRotation() : 0;
                    cardScanner.frameIndex = displayRotation;
                    cardScanner.lastZoomLevel = (double) previewHolder.view.getWidth() / previewHolder.view.getHeight();

                    UseCaseBuilder previewBuilder = new UseCaseBuilder(1);
                    OptionsBag config = previewBuilder.config;
                    Option rotation = HasValue.ROTATION;
                    config.putOption(rotation, displayRotation);
                    config.putOption(HasValue.SURFACE_ROTATION, displayRotation);
                    PreviewUseCase preview = previewBuilder.build();
                    preview.setSurfaceProvider(previewHolder.view.getSurfaceProvider());

                    AnalysisBuilder analysisBuilder = new AnalysisBuilder(1);
                    analysisBuilder.config.putOption(rotation, displayRotation);
                    analysisBuilder.config.putOption(AnalysisConfig.ROTATION, 0);
                    analysisBuilder.config.putOption(AnalysisConfig.BACKPRESSURE_STRATEGY, 2);

                    ResolutionSpec resolutionSpec = new ResolutionSpec(3, new Size(1280, 720));
                    ImageSupport defaultStrategy = ImageSupport.DEFAULT_STRATEGY;
                    ResolutionStrategyPair resolutionStrategyPair = new ResolutionStrategyPair(defaultStrategy, resolutionSpec);
                    OptionsBag analysisOptions = analysisBuilder.config;
                    Option resolutionSelector = HasValue.RESOLUTION_SELECTOR;
                    analysisOptions.putOption(resolutionSelector, resolutionStrategyPair);

                    AnalysisConfig imgConfig = new AnalysisConfig(Holder.build(analysisBuilder.config));
                    HasValue.attachConfig(imgConfig);
                    AnalysisUseCase analysisUseCase = new AnalysisUseCase(imgConfig);

                    UseCaseBuilder captureBuilder = new UseCaseBuilder(0);
                    captureBuilder.config.putOption(rotation, displayRotation);
                    captureBuilder.config.putOption(CaptureConfig.FLASH_MODE, 0);
                    captureBuilder.config.putOption(resolutionSelector, new ResolutionStrategyPair(defaultStrategy, new ResolutionSpec(3, new Size(2560, 1920))));

                    CaptureUseCase imageCapture = captureBuilder.buildImageCapture();

                    cardScanner.previewSurface = preview;
                    cardScanner.cardDetector = analysisUseCase;
                    cardScanner.cameraSession = imageCapture;

                    ExecutorService executorService = cardScanner.executor;
                    SessionCallback sessionCallback = new SessionCallback(cardScanner, session, sessionInfo);
                    synchronized (analysisUseCase.lock) {
                        AnalyzerHolder pendingFuture = analysisUseCase.pendingFuture;
                        if (pendingFuture != null) {
                            pendingFuture.addListener(executorService, new BridgeHandler(29, sessionCallback));
                        }
                        if (analysisUseCase.analyzerCallback == null) {
                            analysisUseCase.state = 1;
                            analysisUseCase.startInternal();
                        }
                        analysisUseCase.analyzerExecutor = executorService;
                        analysisUseCase.analyzerCallback = sessionCallback;
                    }

                    UseCaseGroupBuilder builder = new UseCaseGroupBuilder();
                    builder.useCases.add(preview);
                    builder.useCases.add(analysisUseCase);
                    builder.useCases.add(imageCapture);

                    PreviewViewPort viewPort = previewHolder.view.getViewPort();
                    if (viewPort != null) {
                        builder.viewPort = viewPort;
                    }

                    CameraSelection selector2 = CameraSelection.DEFAULT;

                    ArrayList list = builder.useCases;
                    AndroidCheck.checkArgument("UseCase must not be empty.", !list.isEmpty());

                    ArrayList list2 = builder.effects;
                    Iterator iterator = list2.iterator();
                    if (iterator.hasNext()) {
                        throw Registry.fail(iterator);
                    }

                    cardScanner.cameraController = provider.bindToLifecycle(cameraLifecycleOwner, selector2, new BindingConfig(6, builder.viewPort, list, list2));
                    return;
                } catch (Exception e) {
                    cardScanner.reportFailure(sessionInfo.sessionId, null, CaptureError.CAMERA_UNAVAILABLE, true);
                    cardScanner.releaseResources();
                    return;
                }
            default:
                CapturedImage capturedImage = (CapturedImage) firstValue;
                FrameHolder frameHolder = (FrameHolder) secondValue;
                cardScanner = this.owner;
                ScanRequest scanRequest = (ScanRequest) this.thirdArg;
                session = this.cameraId;
                FrameHolder extractedFrame = null;
                try {
                    extractedFrame = ImageSupport.extractFrame(capturedImage);
                    capturedImage.close();
                    if (frameHolder != null) {
                        frameHolder.buffer.recycle();
                    }
                    cardScanner.onRecognitionFailure(extractedFrame, scanRequest, session, true);
                    return;
                } catch (Exception ex) {
                    // fall back to the previously held frame below
                }
                if (extractedFrame != null) {
                    extractedFrame.buffer.recycle();
                }
                capturedImage.close();
                if (frameHolder != null && !frameHolder.buffer.isRecycled()) {
                    cardScanner.onRecognitionFailure(frameHolder, scanRequest, session, false);
                } else {
                    CaptureError captureError = CaptureError.CAPTURE_FAILED;
                    cardScanner.mainHandler.post(new PostAction(cardScanner, session, scanRequest, captureError, 3));
                }
                break;
        }
    }
}
