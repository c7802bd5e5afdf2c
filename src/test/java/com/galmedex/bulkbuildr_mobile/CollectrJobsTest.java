/*
 * Drives the Collectr channel the way Dart does, through DartHarness: each test signs in "acct-1",
 * sends a method with args() carrying that account and one fixed request id, and, where the host
 * starts a picker or chooser, takes that started intent with started() and hands a result back
 * through onActivityResult under the intent's request code. Tests use send() when the answer can
 * only come after such a result and call() when the host answers at once. Some tests end by
 * checking that RequestIdRegistry no longer holds the request id, so an answered or cancelled
 * request gives its id back.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.RequestIdRegistry;

/**
 * The bulkbuildr/collectr channel as Dart calls it, with the picker's and the chooser's results handed
 * back as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public final class CollectrJobsTest {
    static final String CHANNEL = "bulkbuildr/collectr";
    /**
     * The 32-character request id every args() map carries; tests check the registry drops it once
     * the request is answered.
     */
    static final String REQUEST = "0123456789abcdef0123456789abcdef";

    /** MainActivity with "acct-1" signed in, as a committed sign-in leaves the shared host. */
    static DartHarness signedIn() {
        // The bootstrap call inside signIn runs before any Collectr call, so the host's account
        // check already sees "acct-1".
        return new DartHarness().signIn("acct-1");
    }

    /** account_id "acct-1", request_id REQUEST and the given keys and values. */
    static Map<String, Object> args(Object... keysAndValues) {
        // A LinkedHashMap keeps the keys in order and, unlike Map.of, stays mutable, which lets a
        // test overwrite account_id afterwards; a later pair with an existing key also replaces
        // the default.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account_id", "acct-1");
        map.put("request_id", REQUEST);
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a key that is not a String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A file in the cache, as a document the picker hands back. */
    static Uri document(DartHarness dart, String name, byte[] bytes) throws Exception {
        // The file goes in the activity's cache dir and is returned as a file: Uri, so the host
        // reads its bytes as it would a picked document.
        File file = new File(dart.activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    /**
     * A multi-select pick returns its items in ClipData rather than in getData, so screenshot
     * results are built this way.
     */
    static Intent clipResult(ClipData clip) {
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    static IntentForResult started(DartHarness dart) {
        // The looper runs 20 ms first, so a picker the host starts from a posted task is recorded;
        // getNextStartedActivityForResult consumes what it returns, so each call yields the next
        // started activity.
        DartHarness.settle(20);
        return shadowOf(dart.activity).getNextStartedActivityForResult();
    }

    @Test
    public void capabilities() {
        // The whole map is compared, so any extra or missing key fails the test.
        Object value = signedIn().call(CHANNEL, "capabilities", args()).value;
        assertEquals(Map.of("account_id", "acct-1", "csv", true, "screenshots", true, "showcase", true,
                "diagnostics", true, "build_version", "3"), value);
    }

    @Test
    public void pickCsvAnswersWithThePickedFile() throws Exception {
        DartHarness dart = signedIn();
        // send rather than call: the answer only comes after the picker's result, so call would
        // wait its full 15 s and fail.
        DartHarness.Reply reply = dart.send(CHANNEL, "pickCsv", args());
        IntentForResult picker = started(dart);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri csv = document(dart, "portfolio.csv", "name,quantity\nPikachu,2\n".getBytes(StandardCharsets.UTF_8));
        // The reply names the file "Collectr.csv" whatever it was called when picked, here
        // "portfolio.csv".
        dart.activity.onActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(csv));
        assertEquals(Map.of("filename", "Collectr.csv", "text", "name,quantity\nPikachu,2\n"), reply.await().value);
        assertFalse(RequestIdRegistry.isRegistered(REQUEST));
    }

    @Test
    public void pickScreenshotsTakesAtMostTwelve() throws Exception {
        DartHarness dart = signedIn();
        // A max_count of 13 is refused up front, with no picker started.
        assertEquals("Failed requirement.", dart.call(CHANNEL, "pickScreenshots", args("max_count", 13)).message);
        DartHarness.Reply reply = dart.send(CHANNEL, "pickScreenshots", args("max_count", 12));
        IntentForResult picker = started(dart);
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = ClipData.newRawUri("screenshots", document(dart, "a.png", new byte[]{1}));
        // a.png plus twelve more makes 13 items, one over the 12 allowed, so the host refuses
        // after the pick.
        for (int i = 1; i < 13; i++) {
            clip.addItem(new ClipData.Item(document(dart, i + ".png", new byte[]{2})));
        }
        dart.activity.onActivityResult(picker.requestCode, Activity.RESULT_OK, clipResult(clip));
        assertEquals("Choose between one and twelve screenshots.", reply.await().message);

        reply = dart.send(CHANNEL, "pickScreenshots", args("max_count", 12));
        picker = started(dart);
        clip = ClipData.newRawUri("screenshots", document(dart, "a.png", new byte[]{1}));
        clip.addItem(new ClipData.Item(document(dart, "b.png", new byte[]{2, 3})));
        dart.activity.onActivityResult(picker.requestCode, Activity.RESULT_OK, clipResult(clip));
        // Each entry keeps its clip position as index: index 1 is b.png with bytes {2, 3}.
        List<?> screenshots = (List<?>) ((Map<?, ?>) reply.await().value).get("screenshots");
        assertEquals(2, screenshots.size());
        assertEquals(1, ((Map<?, ?>) screenshots.get(1)).get("index"));
        assertArrayEquals(new byte[]{2, 3}, (byte[]) ((Map<?, ?>) screenshots.get(1)).get("bytes"));
    }

    @Test
    public void captureSharingPageStopsAtTheBlankedLinkPattern() {
        DartHarness dart = signedIn();
        // The host answers this at once, without starting any activity, so call does not wait.
        DartHarness.Reply reply = dart.call(CHANNEL, "captureSharingPage",
                args("url", "https://app.vendor.example/showcase/profile/ann"));
        // The profile id pattern is a blanked string, so no link parses and the page is never opened.
        assertEquals("unavailable", reply.code);
        assertEquals("Enter a public Collectr sharing link.", reply.message);
        // Null here means no activity was started for a result.
        assertNull(shadowOf(dart.activity).getNextStartedActivityForResult());
        assertFalse(RequestIdRegistry.isRegistered(REQUEST));
    }

    @Test
    public void shareDiagnosticThroughTheChooser() {
        DartHarness dart = signedIn();
        byte[] diagnostic = "{\"schema_version\":1,\"products\":[{\"row_id\":\"r1\",\"quantity\":2}]}"
                .getBytes(StandardCharsets.UTF_8);
        byte[] unlisted = "{\"schema_version\":1,\"products\":[{\"selected_match\":{\"nickname\":\"x\"}}]}"
                .getBytes(StandardCharsets.UTF_8);
        // A key outside the listed fields, nickname under selected_match, is refused by the
        // content check with its own message.
        assertEquals("This diagnostic contains unsupported fields.", dart.call(CHANNEL, "shareDiagnostic",
                args("bytes", unlisted, "filename", "")).message);
        // The filename pattern is a blanked string: it matches the empty name only.
        assertEquals("Failed requirement.", dart.call(CHANNEL, "shareDiagnostic",
                args("bytes", diagnostic, "filename", "collectr.json")).message);
        // An allowed diagnostic with the empty name opens a chooser wrapping ACTION_SEND, whose
        // stream is a content: Uri under collectr-diagnostics.
        DartHarness.Reply reply = dart.send(CHANNEL, "shareDiagnostic", args("bytes", diagnostic, "filename", ""));
        IntentForResult chooser = started(dart);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://com.example.bulkbuildr.collectr.files/collectr-diagnostics/"));
        // The chooser's result carries no data, yet the request still ends in success with no
        // error code.
        dart.activity.onActivityResult(chooser.requestCode, Activity.RESULT_OK, null);
        assertTrue(reply.await().answered);
        assertNull(reply.code);
    }

    @Test
    public void cancelCaptureAnswersTheRunningPick() {
        DartHarness dart = signedIn();
        DartHarness.Reply pick = dart.send(CHANNEL, "pickCsv", args());
        started(dart);
        // A second pick while the first picker is open is refused as busy.
        assertEquals("busy", dart.call(CHANNEL, "pickCsv", args()).code);
        // cancelCapture answers the running pick with a null success and frees the request id.
        assertNull(dart.call(CHANNEL, "cancelCapture", args()).code);
        assertNull(pick.await().value);
        assertNull(pick.code);
        assertFalse(RequestIdRegistry.isRegistered(REQUEST));
    }
}
