/*
 * Checks the edges of a Collectr request's life: a result under a request code no longer pending,
 * a cancelled picker, a CSV that does not decode as UTF-8, and an account that no longer matches.
 * The CollectrJobsTest helpers are reused, so every request carries "acct-1" and the same request
 * id.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.CollectrJobsTest.CHANNEL;
import static com.galmedex.bulkbuildr_mobile.CollectrJobsTest.args;
import static com.galmedex.bulkbuildr_mobile.CollectrJobsTest.document;
import static com.galmedex.bulkbuildr_mobile.CollectrJobsTest.signedIn;
import static com.galmedex.bulkbuildr_mobile.CollectrJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Collectr rules: which activity results complete a Collectr request, and what a request is refused for. */
@RunWith(RobolectricTestRunner.class)
public final class CollectrRulesTest {
    @Test
    public void aResultForACodeNoLongerPendingIsDropped() throws Exception {
        DartHarness dart = signedIn();
        dart.send(CHANNEL, "pickCsv", args());
        // The first pick's code is kept and then cancelled, so a late result can be delivered
        // under it.
        int cancelledCode = started(dart).requestCode;
        dart.call(CHANNEL, "cancelCapture", args());
        DartHarness.Reply reply = dart.send(CHANNEL, "pickCsv", args());
        int code = started(dart).requestCode;
        Uri csv = document(dart, "late.csv", "a,b\n".getBytes(StandardCharsets.UTF_8));
        // This result is under the cancelled code, so 200 ms of looper running must leave the new
        // pick unanswered.
        dart.activity.onActivityResult(cancelledCode, Activity.RESULT_OK, new Intent().setData(csv));
        DartHarness.settle(200);
        assertFalse(reply.answered);
        dart.activity.onActivityResult(code, Activity.RESULT_OK, new Intent().setData(csv));
        assertEquals("a,b\n", ((Map<?, ?>) reply.await().value).get("text"));
        // The same result delivered twice answers nothing the second time.
        dart.activity.onActivityResult(code, Activity.RESULT_OK, new Intent().setData(csv));
    }

    @Test
    public void aCancelledPickAnswersNull() {
        DartHarness dart = signedIn();
        DartHarness.Reply reply = dart.send(CHANNEL, "pickScreenshots", args("max_count", 12));
        // RESULT_CANCELED with null data ends the pick with a null success rather than an error.
        dart.activity.onActivityResult(started(dart).requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(reply.await().answered);
        assertNull(reply.code);
        assertNull(reply.value);
    }

    @Test
    public void aCsvThatIsNotUtf8IsRefused() throws Exception {
        DartHarness dart = signedIn();
        DartHarness.Reply reply = dart.send(CHANNEL, "pickCsv", args());
        // 0xE9 begins a multi-byte UTF-8 sequence but is followed by '\n', so decoding fails; the
        // 20 MB limit in the message is not reached here.
        Uri csv = document(dart, "latin1.csv", new byte[]{'a', (byte) 0xE9, '\n'});
        dart.activity.onActivityResult(started(dart).requestCode, Activity.RESULT_OK, new Intent().setData(csv));
        assertEquals("unavailable", reply.await().code);
        assertEquals("Choose a UTF-8 CSV file under 20 MB.", reply.message);
    }

    @Test
    public void aStaleAccountIsRefusedAndEndsTheRunningPick() throws Exception {
        DartHarness dart = signedIn();
        Map<String, Object> other = args();
        // The mutable map from args() lets account_id become "acct-2", which no longer matches the
        // session, so even capabilities is refused as stale.
        other.put("account_id", "acct-2");
        assertEquals("stale", dart.call(CHANNEL, "capabilities", other).code);
        DartHarness.Reply reply = dart.send(CHANNEL, "pickCsv", args());
        int code = started(dart).requestCode;
        // Signed out while the picker was open: the pick ends with null, and the file is not read.
        dart.activity.sharedAuthHost.currentSession = null;
        Uri csv = document(dart, "after.csv", "a\n".getBytes(StandardCharsets.UTF_8));
        dart.activity.onActivityResult(code, Activity.RESULT_OK, new Intent().setData(csv));
        assertNull(reply.await().value);
        assertNull(reply.code);
    }
}
