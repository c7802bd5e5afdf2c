package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.camera.core.FocusMeteringAction;

import io.flutter.plugin.platform.PlatformViewFactory;

import java.io.ByteArrayOutputStream;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArtistRecognition;
import unnamed.BridgeHandler;
import unnamed.CardScanner;
import unnamed.ScannerModels;
import unnamed.EnumLookupFactory;
import unnamed.ModelEntry;
import unnamed.ModelManifest;
import unnamed.ModelStore;
import unnamed.ModelUpdateManager;
import unnamed.PreviewHolder;
import unnamed.RearCameraStandIn;
import unnamed.UserSession;

/** The card scanner's host API, its preview view and models, and artist-credit recognition. */
@RunWith(RobolectricTestRunner.class)
public final class CardScannerJobsTest {
    static final String SCANNER = "bulkbuildr/scanner";
    static final String ACCOUNT = "acct-1";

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
        dart.activity.sharedAuthHost.sessionStore.session = session;
        dart.activity.sharedAuthHost.currentSession = session;
        return dart;
    }

    static Map<String, Object> ids(String scannerId) {
        return Map.of("scanner_id", scannerId, "account_id", ACCOUNT);
    }

    static DartHarness.Reply open(DartHarness dart, String scannerId, int grant) {
        DartHarness.Reply reply = dart.send(SCANNER, "open", ids(scannerId));
        for (int i = 0; i < 300 && !reply.answered && dart.activity.cardScanner.permissionContinuation == null; i++) {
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

    /** An opened scanner s1 whose camera is bound to its laid-out preview view. */
    static PreviewHolder openWithPreview(DartHarness dart) {
        PlatformViewFactory factory = (PlatformViewFactory) dart.activity.flutterEngine.platformViewRegistry.factories
                .get("bulkbuildr/scanner_preview");
        PreviewHolder view = (PreviewHolder) factory.create(dart.activity, 1, ids("s1"));
        dart.activity.addContentView(view.getView(), new ViewGroup.LayoutParams(640, 480));
        assertNull(open(dart, "s1", PackageManager.PERMISSION_GRANTED).code);
        awaitCamera(dart);
        return view;
    }

    /** Runs the main looper until what the camera threads do shows (at most 3 s). */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            DartHarness.settle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void awaitCamera(DartHarness dart) {
        waitFor(() -> dart.activity.cardScanner.cameraController != null);
    }

    // Where the camera was last asked to focus.
    static Object afRegions(CardScanner scanner) {
        FocusMeteringAction focus = RearCameraStandIn.Device.current.focus;
        return focus == null ? null : focus.getMeteringPointsAf();
    }

    @Test
    public void scannerSessionThroughThePreviewView() throws Exception {
        CameraDevices.addBackCamera();
        installModels(model(128), 128);
        DartHarness dart = signedIn();
        CardScanner scanner = dart.activity.cardScanner;
        PreviewHolder view = openWithPreview(dart);

        // zoom drives the torch: lit at 0.5, off at 0.
        assertNull(dart.call(SCANNER, "zoom", Map.of("scanner_id", "s1", "level", 0.5)).code);
        waitFor(() -> RearCameraStandIn.Device.current.lit);
        dart.call(SCANNER, "zoom", Map.of("scanner_id", "s1", "level", 0.0));
        waitFor(() -> !RearCameraStandIn.Device.current.lit);

        // A tap on the preview focuses there.
        assertNull(afRegions(scanner));
        long now = SystemClock.uptimeMillis();
        view.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 320, 240, 0));
        waitFor(() -> afRegions(scanner) != null);

        // No card is detected in the guide (the analyzer detects none), so an automatic capture is refused.
        assertEquals("capture_failed", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s1", "client_scan_id", "c1", "mode", "automatic")).code);
        // clear of that card starts the session afresh: the camera is unbound, then bound again.
        int session = scanner.sessionId;
        assertNull(dart.call(SCANNER, "clear", Map.of("scanner_id", "s1", "card_id", "c1")).code);
        assertEquals(session + 1, scanner.sessionId);
        assertNull(scanner.cameraController);
        awaitCamera(dart);

        // Pause unbinds the camera, resume binds it again.
        dart.controller.pause();
        assertNull(scanner.cameraController);
        dart.controller.resume();
        awaitCamera(dart);

        assertNull(dart.call(SCANNER, "closeSession", Map.of("scanner_id", "s1")).code);
        assertNull(scanner.cameraController);
        assertNull(scanner.previewView);
        assertNull(dart.call(SCANNER, "release", null).code);
        assertNull(scanner.activeRequest);
        assertNull(dart.call(SCANNER, "close", null).code);
        assertTrue(dart.call(SCANNER, "zoom", Map.of("scanner_id", "s1", "level", 0.5)).notImplemented);
        // No scan failed on the way (no scan event went to Dart).
        assertTrue(dart.messenger.dartCalls.stream().noneMatch(call -> call.channel.equals(SCANNER)));
    }

    @Test
    public void modelsLoadAndClose() throws Exception {
        installModels(model(128), 128);
        DartHarness dart = signedIn();
        // MainActivity loads the scanner models at start: the release's border model is compiled.
        ScannerModels models = dart.activity.scannerModels;
        assertNotNull(models.border.model);
        dart.controller.pause().stop().destroy();
        assertTrue(models.border.closed);
        assertNull(models.border.model);
    }

    @Test
    public void recognizeArtistCredit() throws Exception {
        DartHarness dart = new DartHarness();
        ArtistRecognition recognition = artistRecognition(dart);
        // A 500 x 100 PNG of the printed credit "ILLUS. JANE DOE", black on white.
        byte[] credit = getClass().getResourceAsStream("artist-credit.png").readAllBytes();
        DartHarness.Reply reply = dart.call("bulkbuildr/artist_credit", "recognizeArtistCredit", credit);
        assertEquals(List.of("ILLUS. JANE DOE"), reply.value);
        // The image read (scaled to 1280 x 256) is recycled once the answer is given.
        assertNull(recognition.bitmap);
        assertNull(recognition.pendingResult);
    }

    static ArtistRecognition artistRecognition(DartHarness dart) {
        return (ArtistRecognition) ((BridgeHandler) dart.messenger.handlers.get("bulkbuildr/artist_credit")).target;
    }

    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
