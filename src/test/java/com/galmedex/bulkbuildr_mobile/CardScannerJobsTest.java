package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import unnamed.EnumLookupFactory;
import unnamed.ModelEntry;
import unnamed.ModelManifest;
import unnamed.ModelStore;
import unnamed.ModelUpdateManager;
import unnamed.PreviewHolder;
import unnamed.ScannerViewFactory;
import unnamed.UserSession;

/** C6 and C13: the card scanner's host API, its preview view and models, and artist-credit recognition. */
@RunWith(RobolectricTestRunner.class)
public final class CardScannerJobsTest {
    static final String SCANNER = "bulkbuildr/scanner";
    static final String ACCOUNT = "acct-1";

    /** The camera device: one back camera with a flash, as Robolectric's camera manager serves it. */
    static void addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 3, 4});
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Preview (PRIVATE), analysis (YUV) and capture (BLOB, JPEG inside the map) sizes.
        for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21}) {
            for (Size size : new Size[]{new Size(320, 240), new Size(640, 480), new Size(1280, 720), new Size(1280, 960)}) {
                sizes.addOutputSize(format, size);
            }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        android.hardware.camera2.params.StreamConfigurationMap m = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        System.err.println("MAP34 " + java.util.Arrays.toString(m.getOutputSizes(34)) + " 35 " + java.util.Arrays.toString(m.getOutputSizes(35)) + " 256 " + java.util.Arrays.toString(m.getOutputSizes(256)) + " ST " + java.util.Arrays.toString(m.getOutputSizes(android.graphics.SurfaceTexture.class)) + " formats " + java.util.Arrays.toString(m.getOutputFormats()));
    }

    /** A small TFLite model file: its root offset, the "TFL3" identifier and some body bytes. */
    static byte[] model(int size) {
        byte[] bytes = new byte[size];
        bytes[0] = 16;
        System.arraycopy("TFL3".getBytes(), 0, bytes, 4, 4);
        return bytes;
    }

    /** An installed model release whose border file is border; size declares its length in the manifest. */
    static void installModels(byte[] border, long size) throws Exception {
        ModelUpdateManager.sharedCache = null;
        ModelStore store = ModelUpdateManager.HELPER.getModelGenerationStore(RuntimeEnvironment.getApplication());
        byte[] fields = model(96);
        String id = EnumLookupFactory.digestHex("release-1".getBytes());
        File dir = new File((File) store.rootDir, id);
        dir.mkdirs();
        Files.write(store.modelFile(id, "border").toPath(), border);
        Files.write(store.modelFile(id, "fields").toPath(), fields);
        ModelStore.writeGeneration(new File(dir, "generation.bin"), new ModelManifest(id, List.of(
                new ModelEntry("border", "4", EnumLookupFactory.digestHex(border), size, "https://models.example/border"),
                new ModelEntry("fields", "2", EnumLookupFactory.digestHex(fields), fields.length,
                        "https://models.example/fields"))));
        store.writePointer(id, null);
    }

    /** Starts the app with a signed-in account (sign-in itself is another job's). */
    static DartHarness signedIn() {
        DartHarness dart = new DartHarness();
        UserSession session = new UserSession(ACCOUNT, "token", Instant.now().plusSeconds(3600), "A", "USD", "google");
        dart.activity.settingsController.sessionStore.session = session;
        dart.activity.settingsController.currentSession = session;
        return dart;
    }

    static Map<String, Object> ids(String scannerId) {
        return Map.of("scanner_id", scannerId, "account_id", ACCOUNT);
    }

    static DartHarness.Reply open(DartHarness dart, String scannerId, int grant) {
        DartHarness.Reply reply = dart.send(SCANNER, "open", ids(scannerId));
        for (int i = 0; i < 300 && !reply.answered && dart.activity.permissionController.permissionContinuation == null; i++) {
            DartHarness.settle(10);
        }
        if (!reply.answered) {
            // The system grants the permission, then delivers the result.
            if (grant == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
            }
            dart.activity.onRequestPermissionsResult(6421, new String[]{"android.permission.CAMERA"}, new int[]{grant});
        }
        return reply.await();
    }

    @Test
    public void scannerSessionThroughThePreviewView() throws Exception {
        addBackCamera();
        installModels(model(128), 128);
        DartHarness dart = signedIn();
        // The models load at start, as MainActivity keeps them.
        assertNotNull(dart.activity.database);
        assertNotNull(dart.activity.database.border.model);

        // The preview view, made through the registry as the engine makes it, and laid out.
        ScannerViewFactory factory = (ScannerViewFactory) dart.activity.flutterEngine.platformViewRegistry.factories
                .get("bulkbuildr/scanner_preview");
        PreviewHolder view = factory.create(dart.activity, 1, ids("s1"));
        dart.activity.addContentView(view.getView(), new ViewGroup.LayoutParams(640, 480));
        DartHarness.Reply opened = open(dart, "s1", PackageManager.PERMISSION_GRANTED);
        System.err.println("OPEN " + opened);
        DartHarness.settle(3000);
        com.google.common.util.concurrent.ListenableFuture<?> fut = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(dart.activity);
        System.err.println("FUT done " + fut.isDone());
        try { System.err.println("FUT " + fut.get(1, java.util.concurrent.TimeUnit.SECONDS)); } catch (Throwable t) { t.printStackTrace(); }
        System.err.println("VIEW " + view.container.getWidth() + "x" + view.container.getHeight() + " ready " + dart.activity.permissionController.isReady() + " perm " + dart.activity.permissionController.permissionGranted.invoke());
        System.err.println("CAMERA " + dart.activity.permissionController.cameraController + " events " + dart.messenger.dartCalls.size());
        for (Object c : dart.messenger.dartCalls) System.err.println("CALL " + ((io.flutter.embedding.engine.dart.DartMessenger.DartCall) c).arguments);
        System.err.println("ZOOM " + dart.call(SCANNER, "zoom", Map.of("scanner_id", "s1", "level", 0.5)));
        DartHarness.settle(300);
        System.err.println("TORCH " + dart.activity.permissionController.cameraController.getCameraInfo().getTorchState().getValue());
        System.err.println("CAPTURE " + dart.call(SCANNER, "capture", Map.of("scanner_id", "s1", "client_scan_id", "c1", "mode", "automatic")));
        System.err.println("CLEAR " + dart.call(SCANNER, "clear", Map.of("scanner_id", "s1", "card_id", "c1")));
        System.err.println("CLOSESESSION " + dart.call(SCANNER, "closeSession", Map.of("scanner_id", "s1")));
        System.err.println("RELEASE " + dart.call(SCANNER, "release", null));
        System.err.println("CLOSE " + dart.call(SCANNER, "close", null));
        System.err.println("AFTER " + dart.call(SCANNER, "zoom", Map.of("scanner_id", "s1", "level", 0.5)));
    }
}
