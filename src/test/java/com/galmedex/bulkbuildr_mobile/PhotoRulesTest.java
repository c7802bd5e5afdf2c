/*
 * Checks the refusals of bulkbuildr/photos on a harness signed in as user-1. A request for another
 * account, or one whose account ends while the service runs, answers stale. A service that never
 * answers times out after 45 seconds of main-looper time with no_foreground, and so does a photo
 * of one colour. Bytes over the size limit answer invalid_image.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.PhotoJobsTest.CHANNEL;
import static com.galmedex.bulkbuildr_mobile.PhotoJobsTest.args;
import static com.galmedex.bulkbuildr_mobile.PhotoJobsTest.startedService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmedex.bulkbuildr_mobile.media.AndroidPhotoSegmentationService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules pickPhoto and removePhotoBackground rest on. */
@RunWith(RobolectricTestRunner.class)
public final class PhotoRulesTest {
    @Test
    public void aStaleRequestIsRefused() throws Exception {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        // user-2 is not the signed-in account, so the request is refused at once.
        assertEquals("stale", dart.call(CHANNEL, "pickPhoto", args("account_id", "user-2")).code);
        // The account changes while the service runs: its answer is refused.
        DartHarness.Reply reply = dart.send(CHANNEL, "removePhotoBackground", args("account_id", "user-1", "bytes", PhotoJobsTest.photo(true)));
        android.content.Intent service = startedService();
        // Signing out ends the account at once.
        dart.send("bulkbuildr/shared_host", "signOut", null);
        // The service runs only after the sign-out, so its answer meets an ended account.
        Robolectric.buildService(AndroidPhotoSegmentationService.class, service).create().startCommand(0, 1);
        assertEquals("stale", reply.await().code);
    }

    @Test
    public void aServiceThatDoesNotAnswerTimesOutAfter45Seconds() throws Exception {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        DartHarness.Reply reply = dart.send(CHANNEL, "removePhotoBackground", args("account_id", "user-1", "bytes", PhotoJobsTest.photo(true)));
        // The service is started but never run, so no answer comes from it.
        startedService();
        // 44 seconds of main-looper time leave the reply still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertEquals(false, reply.answered);
        // One more second reaches 45, and the timeout answers no_foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no_foreground", reply.code);
    }

    @Test
    public void aPhotoOfOneColourAnswersNoForeground() throws Exception {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        // Sends the photo with no red subject, so every pixel matches the white background.
        DartHarness.Reply reply = dart.send(CHANNEL, "removePhotoBackground", args("account_id", "user-1", "bytes", PhotoJobsTest.photo(false)));
        android.content.Intent service = startedService();
        // Nothing differs from the background, so the service answers the receiver with RESULT_DEFAULT.
        Robolectric.buildService(AndroidPhotoSegmentationService.class, service).create().startCommand(0, 1);
        assertEquals("no_foreground", reply.await().code);
    }

    @Test
    public void anOversizedImageIsRefused() {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        // 4194305 is 4 × 1024 × 1024 plus one byte, and it answers invalid_image.
        assertEquals("invalid_image", dart.call(CHANNEL, "removePhotoBackground", args("account_id", "user-1", "bytes", new byte[4194305])).code);
    }
}
