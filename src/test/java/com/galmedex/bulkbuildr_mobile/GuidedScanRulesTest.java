/*
 * Checks the rules the guided scan and scan history rest on: recovery after the process dies
 * mid-write, revision checks between competing edits, validation of history documents, and a
 * history store in strict mode. It reuses the helpers and constants of GuidedScanJobsTest, and
 * each test makes and signs in its own harness. The strict-mode test bypasses the activity,
 * building a BridgeHandler over a ScanHistoryStore directly and invoking it with replies it
 * creates itself.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.ACCOUNT;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.GUIDED;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.HISTORY;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.args;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.bind;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.capture;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.card;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.guided;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.revision;
import static com.galmedex.bulkbuildr_mobile.GuidedScanJobsTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BridgeHandler;
import unnamed.ErrorReporter;
import unnamed.ScanHistoryStore;

/** The rules the guided scan and scan history rest on. */
@RunWith(RobolectricTestRunner.class)
public final class GuidedScanRulesTest {
    @Test
    public void journeyInterruptedAndReadAgain() throws Exception {
        DartHarness first = new DartHarness();
        GuidedScanJobsTest.signIn(first, ACCOUNT);
        // The started journey is written to disk before the leftovers are planted.
        Map started = guided(first, "start", bind(first), "expected_revision", "empty");
        // The process dies mid-write: a temp manifest and an image no manifest names stay behind.
        File dir = GuidedScanJobsTest.store(first).journeyDir;
        // A temp manifest named ".manifest-" plus a UUID plus ".tmp", next to an image under a
        // random UUID that no capture names.
        File temp = new File(dir, ".manifest-" + UUID.randomUUID() + ".tmp");
        File stray = new File(dir, UUID.randomUUID() + ".jpg");
        // A single '{' is not valid JSON, so the temp file cannot pass for a manifest.
        Files.write(temp.toPath(), new byte[]{'{'});
        Files.write(stray.toPath(), new byte[]{1});
        // Destroying the first activity stands for the process ending; the second harness reads
        // the same app files.
        first.controller.pause().stop().destroy();

        DartHarness second = new DartHarness();
        GuidedScanJobsTest.signIn(second, ACCOUNT);
        Map bound = value(second.call(GUIDED, "bind", args()));
        // Binding again answers the revision start gave, so the journey survived and the leftovers
        // did not change it.
        assertEquals(revision(started), revision(bound));
        // By the time bind answers, both leftovers have been removed.
        assertFalse(temp.exists());
        assertFalse(stray.exists());
    }

    @Test
    public void candidateAttachedTwice() throws Exception {
        DartHarness dart = new DartHarness();
        GuidedScanJobsTest.signIn(dart, ACCOUNT);
        GuidedScanJobsTest.seedJourney(dart, null);
        String binding = bind(dart);
        Map read = guided(dart, "read", binding);
        Object captureId = capture(read).get("id");
        Map first = guided(dart, "attach_candidate", binding, "expected_revision", revision(read),
                "capture_id", captureId, "candidate", card("card-1"));
        // A second attach made on the revision the first one changed is refused and changes nothing.
        Map<String, Object> stale = args("binding_id", binding, "expected_revision", revision(read),
                "capture_id", captureId, "candidate", card("card-2"));
        assertEquals("guided_protected", dart.call(GUIDED, "attach_candidate", stale).code);
        // The refused attach left the revision as the first attach made it.
        assertEquals(revision(first), revision(guided(dart, "read", binding)));
        // On the current revision it replaces the first candidate.
        Map second = guided(dart, "attach_candidate", binding, "expected_revision", revision(first),
                "capture_id", captureId, "candidate", card("card-2"));
        assertEquals("card-2", ((Map) capture(second).get("candidate")).get("card_id"));
    }

    @Test
    public void invalidHistoryDocument() throws Exception {
        DartHarness dart = new DartHarness();
        GuidedScanJobsTest.signIn(dart, ACCOUNT);
        // quantity 0 is out of range: nothing is written.
        String invalid = "{\"schema_version\":1,\"account_id\":\"" + ACCOUNT + "\",\"started_at\":\"x\",\"entries\":"
                + "[{\"id\":\"e1\",\"card\":{},\"classification\":\"c\",\"confidence\":0.5,\"quantity\":0,\"created_at\":\"x\"}]}";
        assertEquals("history_io", dart.call(HISTORY, "write", Map.of("account_id", ACCOUNT, "document", invalid)).code);
        // The preferences file the host keeps scan history in, opened in private mode (0).
        SharedPreferences preferences = dart.activity.getSharedPreferences("bulkbuildr.scan-history", 0);
        assertTrue(preferences.getAll().isEmpty());
        // A stored document that names another account is not handed out.
        String other = invalid.replace(ACCOUNT, "user-2").replace("\"quantity\":0", "\"quantity\":1");
        // Stored under the hex SHA-256 of the account id, the key the read looks up for ACCOUNT,
        // so the read finds this document and refuses it.
        preferences.edit().putString(GuidedScanJobsTest.hex(ACCOUNT.getBytes("UTF-8")), other).commit();
        assertEquals("history_io", dart.call(HISTORY, "read", Map.of("account_id", ACCOUNT)).code);
    }

    @Test
    public void clearRefusedInStrictMode() {
        DartHarness dart = new DartHarness();
        SharedPreferences preferences = dart.activity.getSharedPreferences("strict-history", 0);
        // true puts the store in strict mode; the supplier answers ACCOUNT as the signed-in
        // account.
        BridgeHandler strict = new BridgeHandler(14, new ScanHistoryStore(preferences, true, () -> ACCOUNT));
        // A document with an operations list instead of entries, which the strict store accepts as
        // written.
        String operations = "{\"schema_version\":1,\"account_id\":\"" + ACCOUNT + "\",\"operations\":[{\"op\":\"add\"}]}";
        DartHarness.Reply written = new DartHarness.Reply();
        // ErrorReporter carries the method name and arguments of the call here.
        strict.invoke(new ErrorReporter("write", Map.of("account_id", ACCOUNT, "document", operations)), written);
        assertNull(written.code);
        DartHarness.Reply cleared = new DartHarness.Reply();
        strict.invoke(new ErrorReporter("clear", Map.of("account_id", ACCOUNT)), cleared);
        // clear answers notImplemented in strict mode, and the read below shows the document is
        // kept.
        assertTrue(cleared.notImplemented);
        DartHarness.Reply read = new DartHarness.Reply();
        strict.invoke(new ErrorReporter("read", Map.of("account_id", ACCOUNT)), read);
        assertEquals(operations, ((Map) read.value).get("document"));
    }
}
