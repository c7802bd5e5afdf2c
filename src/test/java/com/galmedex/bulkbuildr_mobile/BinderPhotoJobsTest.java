package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DashedFrameView;
import unnamed.UserSession;

/** C3: every method of bulkbuildr/binder_photos, as Dart calls them, with the camera dialog and 7314. */
@RunWith(RobolectricTestRunner.class)
public final class BinderPhotoJobsTest {
    static final String CH = "bulkbuildr/binder_photos";
    static final String CAMERA = "android.permission.CAMERA";

    // The app with a rear camera and u1 signed in.
    static DartHarness start() {
        DartHarness dart = new DartHarness();
        shadowOf(dart.activity.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        signIn(dart, "u1");
        return dart;
    }

    static void signIn(DartHarness dart, String user) {
        UserSession session = new UserSession(user, "token-" + user, Instant.now().plusSeconds(3600), "N", "USD", "google");
        dart.activity.settingsController.sessionStore.session = session;
        dart.activity.settingsController.currentSession = session;
    }

    static String bind(DartHarness dart) {
        Map<String, Object> args = new HashMap<>();
        args.put("account_id", "u1");
        return (String) ((Map) dart.call(CH, "bind", args).value).get("binding_id");
    }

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
        return (Map) ((Map) reply.value).get("draft");
    }

    static String revision(DartHarness.Reply reply) {
        Map draft = draft(reply);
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
        Object[] pairs = new Object[more.length + 2];
        pairs[0] = "expected_revision";
        pairs[1] = revision;
        System.arraycopy(more, 0, pairs, 2, more.length);
        DartHarness.Reply reply = dart.send(CH, "capture", args(binding, pairs));
        DartHarness.settle(20);
        if (dart.activity.checkSelfPermission(CAMERA) != 0) {
            assertEquals(7314, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
            shadowOf(dart.activity.getApplication()).grantPermissions(CAMERA);
            dart.activity.onRequestPermissionsResult(7314, new String[]{CAMERA}, new int[]{0});
        }
        return reply;
    }

    // The view in the open capture dialog with this text or description, once the camera is ready.
    static View find(String text) {
        for (int waited = 0; waited < 10000; waited += 20) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                ArrayList<View> found = new ArrayList<>();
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
        find("Photograph Binder page").performClick();
        return reply.await();
    }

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
        View title = find("Binder page 1");
        assertTrue(hasFrame(title.getRootView()));
        find("Photograph Binder page 1").performClick();
        reply.await();
        System.out.println("CAPTURED " + reply);
        assertEquals(1, pageIds(reply).size());
        Map page = (Map) ((List) draft(reply).get("pages")).get(0);
        assertEquals(64, ((String) page.get("sha256")).length());
        assertTrue(((Number) page.get("width")).intValue() > 0);
        assertNull(draft(reply).get("consented_at"));
        assertEquals(revision(reply), revision(call(dart, binding, "read")));
    }
}
