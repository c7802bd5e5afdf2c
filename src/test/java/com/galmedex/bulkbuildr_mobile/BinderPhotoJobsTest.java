/*
 * Drives the bulkbuildr/binder_photos channel through DartHarness as Dart would: each test signs
 * in u1 with a rear camera, binds, takes pages through the camera dialog, then walks the draft
 * through its methods and checks the reply payloads. The static helpers build argument maps that
 * always carry account_id and binding_id, pull the draft and its revision out of a reply, and open
 * a capture, answering the camera permission request the activity makes with request code 7314.
 * Calls that change or lease the draft pass expected_revision from the previous reply's draft, so
 * replies are chained in order, with "empty" standing for a binding that has no draft yet.
 * BinderPhotoRulesTest imports these helpers statically.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DashedFrameView;

/** Every method of bulkbuildr/binder_photos, as Dart calls them, with the camera dialog and 7314. */
@RunWith(RobolectricTestRunner.class)
public final class BinderPhotoJobsTest {
    /**
     * Channel name shared with BinderPhotoRulesTest through a static import.
     */
    static final String CH = "bulkbuildr/binder_photos";
    /**
     * Permission string compared against checkSelfPermission and passed back in
     * onRequestPermissionsResult.
     */
    static final String CAMERA = "android.permission.CAMERA";

    // The app with a rear camera and u1 signed in.
    static DartHarness start() {
        DartHarness dart = new DartHarness();
        // The camera is added before sign-in and any capture, so a later read reports
        // camera_available as true.
        CameraDevices.addBackCamera();
        return dart.signIn("u1");
    }

    static String bind(DartHarness dart) {
        Map<String, Object> args = new HashMap<>();
        args.put("account_id", "u1");
        // If bind answers with an error, value is not a map and this line throws, so a test fails
        // here rather than later with a null binding.
        return (String) ((Map) dart.call(CH, "bind", args).value).get("binding_id");
    }

    /**
     * Builds one argument map: account_id u1 and the binding first, then pairs read as alternating
     * key and value, e.g. args("b", "page_id", "p1") gives {account_id: u1, binding_id: b,
     * page_id: p1}. A later pair with the same key overwrites, and an odd count of pairs throws
     * ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> args(String binding, Object... pairs) {
        Map<String, Object> args = new HashMap<>();
        args.put("account_id", "u1");
        args.put("binding_id", binding);
        for (int i = 0; i < pairs.length; i += 2) {
            args.put((String) pairs[i], pairs[i + 1]);
        }
        return args;
    }

    static DartHarness.Reply call(DartHarness dart, String binding, String method, Object... pairs) {
        return dart.call(CH, method, args(binding, pairs));
    }

    static Map draft(DartHarness.Reply reply) {
        // Null when the reply has no draft entry, which is how the tests tell a binding without a
        // draft.
        return (Map) ((Map) reply.value).get("draft");
    }

    static String revision(DartHarness.Reply reply) {
        Map draft = draft(reply);
        // "empty" for no draft, the same value a first capture sends as expected_revision.
        return draft == null ? "empty" : (String) draft.get("revision");
    }

    // The page ids as the payload gives them (under the code's own id key).
    static List<String> pageIds(DartHarness.Reply reply) {
        List<String> ids = new ArrayList<>();
        for (Object page : (List) draft(reply).get("pages")) {
            ids.add((String) ((Map) page).get(""));
        }
        return ids;
    }

    // Starts a capture; the camera permission is granted as the system would when it is asked for.
    static DartHarness.Reply openCapture(DartHarness dart, String binding, String revision, Object... more) {
        // expected_revision goes first and the caller's pairs follow; with one extra pair (two
        // values) the array has four slots.
        Object[] pairs = new Object[more.length + 2];
        pairs[0] = "expected_revision";
        pairs[1] = revision;
        System.arraycopy(more, 0, pairs, 2, more.length);
        // send rather than call: capture does not answer until the shutter is pressed or the
        // capture is cancelled, so the reply is awaited by the caller.
        DartHarness.Reply reply = dart.send(CH, "capture", args(binding, pairs));
        // Lets the main looper run so the activity has made its permission request before it is
        // checked.
        DartHarness.settle(20);
        // Zero is PERMISSION_GRANTED, so only the first capture in a harness goes through the
        // request; later ones find the permission already held.
        if (dart.activity.checkSelfPermission(CAMERA) != 0) {
            assertEquals(7314, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
            // The grant is recorded before the activity hears of the result, as the system orders
            // it.
            shadowOf(dart.activity.getApplication()).grantPermissions(CAMERA);
            dart.activity.onRequestPermissionsResult(7314, new String[]{CAMERA}, new int[]{0});
        }
        return reply;
    }

    // The view in the open capture dialog with this text or description, once the camera is ready.
    static View find(String text) {
        // Polls up to 10000 ms in 20 ms steps, 500 rounds, letting the looper run between them; a
        // view that exists but is not yet enabled is waited on.
        for (int waited = 0; waited < 10000; waited += 20) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                ArrayList<View> found = new ArrayList<>();
                // findViewsWithText matches text or description containing the search
                // case-insensitively, so "Photograph Binder page" also finds "Photograph Binder
                // page 1".
                dialog.getWindow().getDecorView().findViewsWithText(found, text,
                        View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (!found.isEmpty() && found.get(0).isEnabled()) {
                    return found.get(0);
                }
            }
            DartHarness.settle(20);
        }
        throw new AssertionError("no " + text);
    }

    // A capture through the dialog: the shutter takes the camera's picture and the page is saved.
    static DartHarness.Reply capture(DartHarness dart, String binding, String revision, Object... more) {
        DartHarness.Reply reply = openCapture(dart, binding, revision, more);
        // The shutter click is what lets the pending capture reply arrive, so await comes after
        // it.
        find("Photograph Binder page").performClick();
        return reply.await();
    }

    /**
     * Depth-first search of the view tree for a DashedFrameView.
     */
    static boolean hasFrame(View view) {
        if (view instanceof DashedFrameView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasFrame(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void captureAsksForTheCameraAndSavesThePageShotInTheDialog() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply reply = openCapture(dart, binding, "empty");
        // The first page of an empty draft is titled page 1.
        View title = find("Binder page 1");
        assertTrue(hasFrame(title.getRootView()));
        find("Photograph Binder page 1").performClick();
        reply.await();
        assertEquals(1, pageIds(reply).size());
        Map page = (Map) ((List) draft(reply).get("pages")).get(0);
        // A SHA-256 digest written in hex has 64 characters.
        assertEquals(64, ((String) page.get("sha256")).length());
        assertTrue(((Number) page.get("width")).intValue() > 0);
        // Not consented until freeze, so a fresh capture has no consented_at.
        assertNull(draft(reply).get("consented_at"));
        // The draft the capture returned is the stored one: a plain read gives the same revision.
        assertEquals(revision(reply), revision(call(dart, binding, "read")));
    }

    @Test
    public void bindOpensTheAccountsPhotosAndCloseEndsTheBinding() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply read = call(dart, binding, "read");
        assertEquals("u1", ((Map) read.value).get("account_id"));
        assertEquals(binding, ((Map) read.value).get("binding_id"));
        assertEquals(Boolean.TRUE, ((Map) read.value).get("camera_available"));
        assertNull(draft(read));
        assertEquals(Boolean.TRUE, ((Map) call(dart, binding, "close").value).get("closed"));
        // After close the binding is gone and any further call on it is refused as stale.
        assertEquals("photo_stale", call(dart, binding, "read").code);
    }

    @Test
    public void cancelCaptureClosesTheDialogAndAnswersTheCaptureWithTheSavedDraft() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply saved = capture(dart, binding, "empty");
        // A page id not among the draft's pages is numbered after them.
        DartHarness.Reply reply = openCapture(dart, binding, revision(saved), "replacing_page_id", "not-a-page");
        // One page is saved, so the unknown replacing id makes this capture's title page 2.
        find("Binder page 2");
        DartHarness.Reply cancel = call(dart, binding, "cancelCapture");
        // cancelCapture answers without a draft and without error; the draft goes to the pending
        // capture reply instead.
        assertNull(draft(cancel));
        assertNull(cancel.code);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The cancelled capture saved nothing, so its reply carries the revision from before it.
        assertEquals(revision(saved), revision(reply.await()));
    }

    @Test
    public void removeDiscardFreezeRequestWithdrawalAndFinishWalkTheDraft() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply one = capture(dart, binding, "empty");
        DartHarness.Reply two = capture(dart, binding, revision(one));
        assertEquals(2, pageIds(two).size());
        DartHarness.Reply removed = call(dart, binding, "remove", "expected_revision", revision(two), "page_id", pageIds(two).get(0));
        // Removing the first of two pages leaves only the second id.
        assertEquals(pageIds(two).subList(1, 2), pageIds(removed));
        assertNull(draft(call(dart, binding, "discard", "expected_revision", revision(removed))));
        assertNull(draft(call(dart, binding, "read")));

        // After discard there is no draft, so the next capture starts again from "empty".
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        assertNotNull(draft(frozen).get("consented_at"));
        DartHarness.Reply withdrawing = call(dart, binding, "requestWithdrawal", "expected_revision", revision(frozen));
        assertEquals(Boolean.TRUE, draft(withdrawing).get("withdrawal_requested"));
        // Finishing as withdrawn needs the session id from the draft and the page ids to verify;
        // afterwards read finds no draft.
        DartHarness.Reply finished = call(dart, binding, "finish", "expected_revision", revision(withdrawing),
                "session_id", draft(withdrawing).get(""), "terminal", "withdrawn", "verified_page_ids", pageIds(page));
        assertNull(finished.code);
        assertNull(draft(call(dart, binding, "read")));
    }

    @Test
    public void reconcileRecordsTheUploadedPagesThatFinishCompletes() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        DartHarness.Reply reconciled = call(dart, binding, "reconcile", "expected_revision", revision(frozen),
                "uploaded_page_ids", pageIds(page));
        // reconcile stores the uploaded ids on the draft exactly as given.
        assertEquals(pageIds(page), draft(reconciled).get("uploaded_page_ids"));
        assertNull(call(dart, binding, "finish", "expected_revision", revision(reconciled), "session_id",
                draft(reconciled).get(""), "terminal", "completed", "verified_page_ids", pageIds(page)).code);
        assertNull(draft(call(dart, binding, "read")));
    }

    @Test
    public void leaseReadsThePageInChunksUntilReleased() throws Exception {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        Map lease = (Map) call(dart, binding, "lease", "expected_revision", revision(frozen), "page_id",
                pageIds(page).get(0)).value;
        int size = ((Number) lease.get("byte_count")).intValue();
        java.io.ByteArrayOutputStream read = new java.io.ByteArrayOutputStream();
        // Reads in 4096-byte chunks with the last one shortened, e.g. 10000 bytes gives offsets 0,
        // 4096, 8192 with lengths 4096, 4096, 1808.
        for (int offset = 0; offset < size; offset += 4096) {
            read.write((byte[]) ((Map) call(dart, binding, "chunk", "lease_id", lease.get("lease_id"), "offset", offset,
                    "length", Math.min(4096, size - offset)).value).get("bytes"));
        }
        String sha256 = (String) ((Map) ((List) draft(page).get("pages")).get(0)).get("sha256");
        // The bytes read through the lease hash to the sha256 the draft reported at capture.
        assertEquals(sha256, unnamed.JsonValidators.sha256Hex(read.toByteArray()));
        assertNull(call(dart, binding, "release", "lease_id", lease.get("lease_id")).code);
        // After release the lease id no longer reads, even at a valid next offset.
        assertEquals("photo_storage", call(dart, binding, "chunk", "lease_id", lease.get("lease_id"), "offset", size,
                "length", 1).code);
    }

    @Test
    public void thumbnailScalesThePageDown() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        byte[] bytes = (byte[]) ((Map) call(dart, binding, "thumbnail", "page_id", pageIds(page).get(0),
                "maximum_side", 64).value).get("bytes");
        android.graphics.Bitmap thumbnail = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The larger side of the decoded thumbnail is at most maximum_side.
        assertTrue(Math.max(thumbnail.getWidth(), thumbnail.getHeight()) <= 64);
    }
}
