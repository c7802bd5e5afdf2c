package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.CardScannerJobsTest.SCANNER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageManager;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ModelUpdateManager;

/** The rules the scanner and artist-credit jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public final class CardScannerRulesTest {
    @Test
    public void captureWhileBusyAndStaleScannerIds() throws Exception {
        CameraDevices.addBackCamera();
        CardScannerJobsTest.installModels(CardScannerJobsTest.model(128), 128);
        DartHarness dart = CardScannerJobsTest.signedIn();
        CardScannerJobsTest.openWithPreview(dart);
        assertEquals("capture_failed", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s1", "client_scan_id", "c1", "mode", "automatic")).code);
        // A scan id already seen this session, and a recovery with no card left pending, find the scanner busy.
        assertEquals("busy", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s1", "client_scan_id", "c1", "mode", "automatic")).code);
        assertEquals("busy", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s1", "client_scan_id", "c2", "mode", "high_resolution_recovery")).code);
        // Another scanner id is stale, and so is a second open while s1 is open.
        assertEquals("stale", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s2", "client_scan_id", "c3", "mode", "automatic")).code);
        assertEquals("busy", dart.call(SCANNER, "open", CardScannerJobsTest.ids("s2")).code);
        // After closeSession, s1 is stale, and it can't be opened again.
        dart.call(SCANNER, "closeSession", Map.of("scanner_id", "s1"));
        assertEquals("stale", dart.call(SCANNER, "capture",
                Map.of("scanner_id", "s1", "client_scan_id", "c4", "mode", "automatic")).code);
        // The closed session no longer holds the scanner: another scanner id opens.
        assertNull(CardScannerJobsTest.open(dart, "s3", PackageManager.PERMISSION_GRANTED).code);
        dart.call(SCANNER, "release", null);
        assertEquals("busy", dart.call(SCANNER, "open", CardScannerJobsTest.ids("s1")).code);
    }

    @Test
    public void deniedPermissionFailsTheOpenAndTellsDart() throws Exception {
        CameraDevices.addBackCamera();
        CardScannerJobsTest.installModels(CardScannerJobsTest.model(128), 128);
        DartHarness dart = CardScannerJobsTest.signedIn();
        DartHarness.Reply reply = CardScannerJobsTest.open(dart, "s1", PackageManager.PERMISSION_DENIED);
        assertEquals("permission_denied", reply.code);
        DartMessenger.DartCall event = dart.messenger.dartCalls.get(0);
        assertEquals("onScanEvent", event.method);
        Map<?, ?> fields = (Map<?, ?>) event.arguments;
        assertEquals("failed", fields.get("status"));
        assertEquals("permission_denied", fields.get("failure"));
        assertEquals(false, fields.get("retryable"));
        assertFalse(dart.activity.cardScanner.isReady());
    }

    @Test
    public void modelOfTheWrongSizeIsRefused() throws Exception {
        CameraDevices.addBackCamera();
        // The border file is 128 bytes, its manifest says 100.
        CardScannerJobsTest.installModels(CardScannerJobsTest.model(128), 100);
        DartHarness dart = CardScannerJobsTest.signedIn();
        // The release is refused, so loading falls back to the bundled model, which this build lacks.
        assertNull(dart.activity.scannerModels);
        assertEquals("FileNotFoundException", dart.call(SCANNER, "open", CardScannerJobsTest.ids("s1")).code);
        assertNull(dart.activity.cardScanner.activeRequest);
        assertNull(ModelUpdateManager.sharedCache.readActiveSafely().first);
    }

    @Test
    public void artistCreditImageOverTheLimits() {
        DartHarness dart = new DartHarness();
        String channel = "bulkbuildr/artist_credit";
        // Over 4096 pixels a side, over 8,000,000 pixels, or over 4 MiB of bytes.
        assertEquals("invalid_image", dart.call(channel, "recognizeArtistCredit", CardScannerJobsTest.png(4097, 5)).code);
        assertEquals("invalid_image", dart.call(channel, "recognizeArtistCredit", CardScannerJobsTest.png(4096, 1954)).code);
        assertEquals("invalid_image", dart.call(channel, "recognizeArtistCredit", new byte[4194305]).code);
        assertNull(CardScannerJobsTest.artistRecognition(dart).pendingResult);
    }
}
