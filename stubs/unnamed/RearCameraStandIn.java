/*
 * Device builds every backend part as a dynamic proxy whose handler is a RearCameraStandIn of one
 * kind, so all the parts share one Device: its state, torch, focus and current Reader. CameraX
 * reaches the factory, the surface manager and the use case defaults through getCameraXConfig, and
 * the factory's getCamera also records the Device in Device.current. The use case defaults install
 * a reader provider that stores each new Reader on the Device. A still capture request sent to the
 * control runs shoot, which queues a Picture in that Reader and runs the reader's listener on its
 * executor. A capture made before any Reader exists still calls its callbacks but yields no
 * picture.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.MutableLiveData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * Stands for the phone's rear camera and the CameraX Camera2 backend that drives it, neither of which this
 * host has. The manifest names this class as CameraX's default configuration, as camera-camera2's own
 * manifest names Camera2Config; CameraX itself (ProcessCameraProvider, Preview, ImageCapture and its
 * pipeline) is the real library. One back camera, "0", with a flash: it opens at once, its preview is given no frames,
 * and each still capture it is asked for is answered with a picture, a JPEG it generates (a light page on a
 * dark ground, 640x480), handed to the capture's image reader with the request's tags, as the camera's
 * output would be. One InvocationHandler plays each CameraX backend interface, switched on kind.
 */
public final class RearCameraStandIn implements CameraXConfig.Provider, InvocationHandler {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    // 0 the camera factory, 1 the camera, 2 its info, 3 its control, 4 the concurrent-camera coordinator,
    // 5 the surface manager, 6 the use case defaults.
    public final int kind;
    public final Device device;

    public RearCameraStandIn() {
        this(-1, new Device());
    }

    public RearCameraStandIn(int kind, Device device) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        Device device = this.device;
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) ->
                        (CameraFactory) device.play(0, CameraFactory.class))
                .setDeviceSurfaceManagerProvider((context, manager, ids) ->
                        (CameraDeviceSurfaceManager) device.play(5, CameraDeviceSurfaceManager.class))
                .setUseCaseConfigFactoryProvider(context ->
                        (UseCaseConfigFactory) device.play(6, UseCaseConfigFactory.class))
                .build();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Device device = this.device;
        switch (name) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "rear camera stand-in " + kind;
            default:
                break;
        }
        switch (kind) {
            case 0:
                switch (name) {
                    case "getCamera":
                        Device.current = device;
                        return device.camera;
                    case "getAvailableCameraIds":
                        return Collections.singleton("0");
                    case "getCameraCoordinator":
                        return device.coordinator;
                    case "getCameraPresenceSource":
                        return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create("0")));
                    default:
                        break;
                }
                break;
            case 1:
                switch (name) {
                    case "open":
                        device.state.postValue(CameraInternal.State.OPEN);
                        return null;
                    case "close":
                        device.state.postValue(CameraInternal.State.CLOSED);
                        return null;
                    case "release":
                        device.state.postValue(CameraInternal.State.RELEASED);
                        return Futures.immediateFuture(null);
                    case "getCameraState":
                        return device.state;
                    case "attachUseCases":
                        // Use cases are started directly here, with no capture session built from
                        // their surfaces, unlike the Camera2 backend, which configures one.
                        for (Object useCase : (Collection) args[0]) {
                            ((UseCase) useCase).onSessionStart();
                            ((UseCase) useCase).onCameraControlReady();
                        }
                        return null;
                    case "detachUseCases":
                        for (Object useCase : (Collection) args[0]) {
                            ((UseCase) useCase).onSessionStop();
                        }
                        return null;
                    case "getCameraControlInternal":
                        return device.control;
                    case "getCameraInfoInternal":
                        return device.info;
                    default:
                        break;
                }
                break;
            case 2:
                switch (name) {
                    case "getCameraId":
                        return "0";
                    case "getLensFacing":
                        return CameraSelector.LENS_FACING_BACK;
                    case "getCameraSelector":
                        return CameraSelector.DEFAULT_BACK_CAMERA;
                    case "getSupportedResolutions":
                        return Collections.singletonList(new Size(WIDTH, HEIGHT));
                    case "getSupportedOutputFormats":
                        return Set.of(256, 34, 35);
                    case "getCameraQuirks":
                        return new Quirks(new ArrayList<>());
                    case "getTimebase":
                        return Timebase.UPTIME;
                    case "getEncoderProfilesProvider":
                        return EncoderProfilesProvider.EMPTY;
                    case "getSupportedDynamicRanges":
                        return Collections.singleton(DynamicRange.SDR);
                    case "getSensorRect":
                        return new Rect(0, 0, WIDTH, HEIGHT);
                    // Unlike the real camera info, this is a new LiveData on each call, fixed at
                    // OPEN and not tied to device.state.
                    case "getCameraState":
                        return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
                    case "getTorchState":
                        return device.torch;
                    case "hasFlashUnit":
                        return true;
                    // It holds no value, where the real camera info carries the current zoom.
                    case "getZoomState":
                        return new MutableLiveData<>();
                    case "getImplementationType":
                        return "stand-in";
                    default:
                        break;
                }
                break;
            case 3:
                if (name.equals("submitStillCaptureRequests")) {
                    List<Void> done = new ArrayList<>();
                    for (Object item : (List) args[0]) {
                        device.shoot((CaptureConfig) item);
                        done.add(null);
                    }
                    return Futures.immediateFuture(done);
                }
                // The flash lights as a torch; a focus request is taken where it points.
                if (name.equals("enableTorch")) {
                    device.lit = (Boolean) args[0];
                    device.torch.postValue(device.lit ? 1 : 0);
                    return Futures.immediateFuture(null);
                }
                if (name.equals("startFocusAndMetering")) {
                    device.focus = (FocusMeteringAction) args[0];
                    // Success is reported at once, and nothing is metered or focused.
                    return Futures.immediateFuture(FocusMeteringResult.create(true));
                }
                // Every other control call goes to CameraX's no-op control rather than to the
                // device.
                return method.invoke(CameraControlInternal.DEFAULT_EMPTY_INSTANCE, args);
            case 5:
                switch (name) {
                    case "transformSurfaceConfig":
                        return SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW);
                    // Each use case config among the fourth argument's keys gets 640x480, whatever
                    // resolution it asks for.
                    case "getSuggestedStreamSpecs": {
                        Map<UseCaseConfig<?>, StreamSpec> specs = new LinkedHashMap<>();
                        for (Object config : ((Map) args[3]).keySet()) {
                            specs.put((UseCaseConfig<?>) config, StreamSpec.builder(new Size(WIDTH, HEIGHT)).build());
                        }
                        return new SurfaceStreamSpecQueryResult(specs, new LinkedHashMap<>(), 30);
                    }
                    default:
                        break;
                }
                break;
            case 6:
                if (name.equals("getConfig")) {
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
                    options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
                    options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, new SessionConfig.Builder().build());
                    options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
                    // The capture's images come from this device, not from an Android ImageReader.
                    options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                            (ImageReaderProxyProvider) (width, height, format, maxImages, usage) ->
                                    device.reader = new Reader(width, height, format, maxImages));
                    return OptionsBundle.from(options);
                }
                break;
            default:
                break;
        }
        // A method that no kind handles falls to the interface default or to these fixed values,
        // unlike the real backend, which implements them: float methods give 1.0 and object types
        // other than List and Set give null.
        if (method.isDefault()) {
            return InvocationHandler.invokeDefault(proxy, method, args);
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 1.0f;
        } else if (type == List.class) {
            return Collections.emptyList();
        } else if (type == Set.class) {
            return Collections.emptySet();
        }
        return null;
    }

    /** What the backend's parts share: the one camera, its state, and the capture's image reader. */
    public static final class Device {
        public final LiveDataObservable<CameraInternal.State> state = new LiveDataObservable<>();
        public final Object camera = play(1, CameraInternal.class);
        public final Object info = play(2, CameraInfoInternal.class);
        public final Object control = play(3, CameraControlInternal.class);
        public final Object coordinator = play(4, CameraCoordinator.class);
        public Reader reader;
        // The torch's state (TorchState) and the last focus request.
        public final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        public volatile boolean lit;
        public FocusMeteringAction focus;
        // The device whose camera CameraX took last, for those who look at it from outside.
        public static volatile Device current;

        public Device() {
            state.postValue(CameraInternal.State.CLOSED);
        }

        public Object play(int kind, Class<?> type) {
            return Proxy.newProxyInstance(RearCameraStandIn.class.getClassLoader(), new Class<?>[]{type},
                    new RearCameraStandIn(kind, this));
        }

        // One still capture: started, its picture handed to the reader with the request's tags, completed.
        public void shoot(CaptureConfig config) {
            for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                callback.onCaptureStarted(config.getId());
            }
            Reader target = reader;
            if (target != null) {
                target.deliver(new Picture(target.width, target.height, picture(target.width, target.height),
                        config.getTagBundle()));
            }
            for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
            }
        }

        // The picture the camera sees: a light page on a dark ground, as JPEG.
        public static byte[] picture(int width, int height) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x30, 0x30, 0x38));
            graphics.fillRect(0, 0, width, height);
            graphics.setColor(new Color(0xE8, 0xE4, 0xD8));
            graphics.fillRect(width / 8, height / 10, width * 3 / 4, height * 8 / 10);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
    }

    /** The capture's image reader: pictures wait here until the pipeline takes them. */
    public static final class Reader implements ImageReaderProxy {
        public final int width;
        public final int height;
        public final int format;
        public final int maxImages;
        public final Surface surface = new Surface(new SurfaceTexture(0));
        public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        public ImageReaderProxy.OnImageAvailableListener listener;
        public Executor executor;

        public Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
        }

        public synchronized void deliver(ImageProxy image) {
            images.add(image);
            ImageReaderProxy.OnImageAvailableListener target = listener;
            if (target != null) {
                executor.execute(() -> target.onImageAvailable(this));
            }
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy last = images.pollLast();
            images.clear();
            return last;
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.poll();
        }

        @Override
        public void close() {
            images.clear();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener,
                Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            this.listener = null;
        }
    }

    /** One JPEG picture as the pipeline reads it: one plane of bytes, with the request's tags. */
    public static final class Picture implements ImageProxy, ImageInfo, ImageProxy.PlaneProxy {
        public final int width;
        public final int height;
        public final byte[] jpeg;
        public final TagBundle tags;
        public final long timestamp = System.nanoTime();
        public Rect cropRect;

        public Picture(int width, int height, byte[] jpeg, TagBundle tags) {
            this.width = width;
            this.height = height;
            this.jpeg = jpeg;
            this.tags = tags;
            this.cropRect = new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect != null ? rect : new Rect(0, 0, width, height);
        }

        @Override
        public int getFormat() {
            return 256;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            return new ImageProxy.PlaneProxy[]{this};
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        /**
         * No media Image backs this picture, so a caller that needs one gets null.
         */
        @Override
        public android.media.Image getImage() {
            return null;
        }

        @Override
        public TagBundle getTagBundle() {
            return tags;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public void populateExifData(ExifData.Builder builder) {
        }

        @Override
        public int getRowStride() {
            return 0;
        }

        @Override
        public int getPixelStride() {
            return 0;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(jpeg);
        }
    }
}
