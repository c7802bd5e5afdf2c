/*
 * Checks the refusals the binder-photo channel gives, reusing BinderPhotoJobsTest's helpers, so
 * each test starts from u1 signed in with a camera and a fresh binding and builds its state
 * through real captures and freezes. photo_stale covers a wrong binding, another account and
 * sign-out; the camera tests cover a denied permission and one granted while paused; photo_storage
 * covers edits to a frozen draft, stale revisions, leases read out of order or past their end, and
 * a page file changed on disk.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.CAMERA;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.CH;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.args;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.bind;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.call;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.capture;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.pageIds;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.revision;
import static com.galmedex.bulkbuildr_mobile.BinderPhotoJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the binder photo jobs rest on: whose photos they are, the camera permission, frozen drafts, leases, page files. */
@RunWith(RobolectricTestRunner.class)
public final class BinderPhotoRulesTest {

    @Test
    public void aStaleBindingOrAnotherAccountIsRefused() {
        DartHarness dart = start();
        String binding = bind(dart);
        // A binding id that bind never returned is treated as stale.
        assertEquals("photo_stale", call(dart, "another-binding", "read").code);
        Map<String, Object> otherAccount = args(binding);
        // The right binding under another account id is refused as well.
        otherAccount.put("account_id", "u2");
        assertEquals("photo_stale", dart.call(CH, "read", otherAccount).code);
        // Signing out ends the account at once.
        dart.send("bulkbuildr/shared_host", "signOut", null);
        assertEquals("photo_stale", call(dart, binding, "read").code);
    }

    @Test
    public void aDeniedOrLateCameraPermissionFailsTheCapture() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply denied = dart.send(CH, "capture", args(binding, "expected_revision", "empty"));
        DartHarness.settle(20);
        assertEquals(7314, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED; the capture fails with the user-facing message rather than a
        // code check.
        dart.activity.onRequestPermissionsResult(7314, new String[]{CAMERA}, new int[]{-1});
        assertEquals("Camera access is required to photograph Binder pages.", denied.await().message);

        DartHarness.Reply late = dart.send(CH, "capture", args(binding, "expected_revision", "empty"));
        DartHarness.settle(20);
        // The activity is paused before the grant arrives, so even a granted permission ends this
        // capture with photo_capture.
        dart.controller.pause();
        shadowOf(dart.activity.getApplication()).grantPermissions(CAMERA);
        dart.activity.onRequestPermissionsResult(7314, new String[]{CAMERA}, new int[]{0});
        assertEquals("photo_capture", late.await().code);
    }

    @Test
    public void aFrozenDraftKeepsItsPages() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        // Once frozen, removing a page and discarding the draft are both refused.
        assertEquals("photo_storage", call(dart, binding, "remove", "expected_revision", revision(frozen),
                "page_id", pageIds(page).get(0)).code);
        assertEquals("photo_storage", call(dart, binding, "discard", "expected_revision", revision(frozen)).code);
        // A stale revision is refused as well.
        assertEquals("photo_storage", call(dart, binding, "requestWithdrawal", "expected_revision", revision(page)).code);
    }

    @Test
    public void aLeaseIsReadInOrderAndNotPastItsEnd() {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        Map lease = (Map) call(dart, binding, "lease", "expected_revision", revision(frozen), "page_id",
                pageIds(page).get(0)).value;
        int size = ((Number) lease.get("byte_count")).intValue();
        // The first chunk must start at offset 0; offset 1 is refused though it is inside the
        // page.
        assertEquals("photo_storage", call(dart, binding, "chunk", "lease_id", lease.get("lease_id"), "offset", 1,
                "length", 1).code);
        // One byte more than byte_count runs past the lease's end.
        assertEquals("photo_storage", call(dart, binding, "chunk", "lease_id", lease.get("lease_id"), "offset", 0,
                "length", size + 1).code);
    }

    @Test
    public void aTamperedPageFileIsNotServed() throws Exception {
        DartHarness dart = start();
        String binding = bind(dart);
        DartHarness.Reply page = capture(dart, binding, "empty");
        DartHarness.Reply frozen = call(dart, binding, "freeze", "expected_revision", revision(page),
                "permits_review", true, "checked_photo_contents", true);
        // The page file is located by name, the page id plus .jpg, anywhere under the outbox
        // folder in the no-backup files.
        File file = pageFile(new File(dart.activity.getNoBackupFilesDir(), "BinderPhotoContributionOutbox"),
                pageIds(page).get(0) + ".jpg");
        try (RandomAccessFile bytes = new RandomAccessFile(file, "rw")) {
            bytes.seek(100);
            int value = bytes.read();
            bytes.seek(100);
            // XOR with 0xFF changes every bit, so the byte at offset 100 always differs from
            // before.
            bytes.write(value ^ 0xFF);
        }
        // Both lease and thumbnail refuse the altered file.
        assertEquals("photo_storage", call(dart, binding, "lease", "expected_revision", revision(frozen), "page_id",
                pageIds(page).get(0)).code);
        assertEquals("photo_storage", call(dart, binding, "thumbnail", "page_id", pageIds(page).get(0),
                "maximum_side", 64).code);
    }

    /**
     * Depth-first search returning the first file with that name, or null when none matches.
     */
    static File pageFile(File dir, String name) {
        for (File child : dir.listFiles()) {
            File found = child.isDirectory() ? pageFile(child, name) : child.getName().equals(name) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
