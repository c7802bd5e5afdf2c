/*
 * Drives the guided card scan and scan history channels against a running MainActivity, sending
 * method names and argument maps the way Dart does. Each test gets a signed-in DartHarness. Guided
 * calls first bind to get a binding id, then pass that id on every later call together with an
 * expected_revision read from the journey in the previous answer, so each step acts on the state
 * the last one returned. A refused step comes back as a reply with its code set instead of a
 * value; value() asserts the code is null before unwrapping. seedJourney writes a one-capture
 * journey and its JPEG through GuidedJourneyStore into the folder the activity reads, so tests
 * that need an existing capture begin from disk.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GuidedJourneyStore;

/** Guided card scan and scan history, each job through MainActivity's channels. */
@RunWith(RobolectricTestRunner.class)
public final class GuidedScanJobsTest {
    static final String GUIDED = "bulkbuildr/guided_scan";
    static final String HISTORY = "bulkbuildr/scan_history";
    static final String ACCOUNT = "user-1";
    /**
     * Review metadata with no confirmed card, used both to seal seeded captures and as the
     * metadata_json a seal_review call sends, so a resend matches what is stored.
     */
    static final String SEALED = "{\"confirmed_card_id\":null}";
    /**
     * Replaced in setUp for every test, so no binding, journey or history carries over between
     * tests.
     */
    DartHarness dart;

    @Before
    public void setUp() {
        dart = new DartHarness();
        // Every call below sends account_id ACCOUNT through args, so the session must name the
        // same account; a history read for another account answers stale, as the last test shows.
        signIn(dart, ACCOUNT);
    }

    // Sign-in itself is another job: the host is given a current session as a finished sign-in leaves it.
    static void signIn(DartHarness dart, String accountId) {
        dart.signIn(accountId);
    }

    /**
     * Starts every map with account_id and then adds the alternating key/value pairs, so a later
     * account_id pair overrides it; for example args("binding_id", "b1", "offset", 0) gives
     * account_id user-1, binding_id b1, offset 0. An odd number of pairs throws at pairs[i + 1],
     * and a non-String key throws at the cast.
     */
    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", ACCOUNT);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Fails the test with the reply's text as the message when any error code is set; otherwise
     * casts the value to a Map, so use it only for calls expected to succeed with a map.
     */
    static Map value(DartHarness.Reply reply) {
        assertNull(reply.toString(), reply.code);
        return (Map) reply.value;
    }

    /** Binds and returns the binding id. */
    static String bind(DartHarness dart) {
        return (String) value(dart.call(GUIDED, "bind", args())).get("binding_id");
    }

    /**
     * binding_id is put after the pairs, so a pair cannot override it.
     */
    static Map guided(DartHarness dart, String method, String binding, Object... pairs) {
        Map<String, Object> map = args(pairs);
        map.put("binding_id", binding);
        return value(dart.call(GUIDED, method, map));
    }

    /**
     * Throws NullPointerException when the answer has no journey, as after finish or a bind with
     * nothing stored.
     */
    static String revision(Map response) {
        return (String) ((Map) response.get("journey")).get("revision");
    }

    /**
     * Formats each SHA-256 byte as two lowercase hex digits, so a byte of -1 becomes ff and the
     * result is always 64 characters.
     */
    static String hex(byte[] bytes) throws Exception {
        StringBuilder text = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /**
     * A journey as an earlier run left it on disk: one capture (its JPEG beside the manifest), sealed with
     * metadataJson when that is not null. Nothing in this tree adds captures (arm's attempt goes no further).
     */
    static JSONObject seedJourney(DartHarness dart, String metadataJson) throws Exception {
        GuidedJourneyStore store = store(dart);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64 by 48 black RGB image encoded as JPEG; the width and height recorded below must
        // match these sizes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        String id = UUID.randomUUID().toString();
        // The journey directory may not exist yet on a fresh install, so it is created before the
        // first write.
        store.journeyDir.mkdirs();
        // The image is named after the capture id, the name the lease and chunk test later
        // resolves to compare bytes.
        Files.write(new File(store.journeyDir, id + ".jpg").toPath(), jpeg.toByteArray());
        // JSONObject.NULL writes an explicit JSON null, keeping the key present; the two hash
        // fields below take the same null-or-present choice, so a sealed capture carries all
        // three.
        Object sealed = metadataJson == null ? JSONObject.NULL : metadataJson;
        // byte_count and sha256 come from the exact JPEG bytes written above, so lease answers and
        // reconcile receipts can be checked against them; capture_index 1 is the index reconcile
        // later reports as accepted.
        JSONObject capture = new JSONObject().put("id", id).put("capture_index", 1).put("surface", "bare")
                .put("byte_count", jpeg.size()).put("sha256", hex(jpeg.toByteArray())).put("width", 64)
                .put("height", 48).put("captured_at", Instant.now().toString()).put("scanner_session_id", "s1")
                .put("attempt_id", "a1").put("capture_trigger", "manual").put("photo_source", "high_resolution")
                .put("coordinate_space", "normalized_top_left_exif_oriented")
                .put("detection_bbox", new JSONObject("{\"x\":0.1,\"y\":0.1,\"width\":0.5,\"height\":0.5}"))
                .put("ocr_summary", new JSONObject("{\"card_name\":\"\",\"collector_number\":\"\","
                        + "\"set_identifier\":\"\",\"geometry_status\":null,\"attempts\":[]}"))
                .put("model_versions", new JSONObject("{\"border\":\"b1\",\"fields\":\"f1\"}"))
                .put("candidate", JSONObject.NULL).put("metadata_json", sealed)
                .put("metadata_sha256", metadataJson == null ? JSONObject.NULL : hex(metadataJson.getBytes("UTF-8")))
                .put("request_sha256", metadataJson == null ? JSONObject.NULL : hex(new byte[1]))
                .put("receipt", JSONObject.NULL);
        // accepted_indices starts empty and both anchor fields null, which reconcile fills in; no
        // revision is written, because the host supplies one in its answers.
        JSONObject journey = new JSONObject().put("schema_version", 1).put("id", UUID.randomUUID().toString())
                .put("plan_id", "single-card-surface-baseline-v1").put("started_at", Instant.now().toString())
                .put("captures", new JSONArray().put(capture)).put("accepted_indices", new JSONArray())
                .put("anchor_card_id", JSONObject.NULL).put("anchor_card_name", JSONObject.NULL);
        store.writeJourney(journey);
        // Returned so tests can take the capture id and hashes from it.
        return journey;
    }

    static GuidedJourneyStore store(DartHarness dart) {
        // Opens the store for ACCOUNT in the GuidedSingleCardContributionOutbox folder under the
        // activity's no-backup files directory, where the bound host finds seeded journeys.
        return new GuidedJourneyStore(new File(dart.activity.getNoBackupFilesDir(), "GuidedSingleCardContributionOutbox"), ACCOUNT);
    }

    static Map card(String id) {
        Map card = new HashMap();
        card.put("card_id", id);
        card.put("name", "Card " + id);
        card.put("confidence", 0.9);
        card.put("route", "ocr");
        // Put explicitly so the key is present with a null value.
        card.put("classification", null);
        return card;
    }

    static Map capture(Map response) {
        // Seeded and started journeys here hold a single capture, so the first one is the only
        // one.
        return (Map) ((List) ((Map) response.get("journey")).get("captures")).get(0);
    }

    @Test
    public void bindAndClose() {
        Map bound = value(dart.call(GUIDED, "bind", args()));
        assertEquals(ACCOUNT, bound.get("account_id"));
        // Nothing is seeded or started, so the binding answers with no journey.
        assertNull(bound.get("journey"));
        String binding = (String) bound.get("binding_id");
        assertEquals(true, guided(dart, "close", binding).get("closed"));
        // The closed binding no longer answers.
        Map<String, Object> read = args("binding_id", binding);
        assertEquals("guided_protected", dart.call(GUIDED, "read", read).code);
    }

    @Test
    public void startArmPauseFinish() {
        String binding = bind(dart);
        // "empty" is the revision expected when no journey exists yet.
        Map started = guided(dart, "start", binding, "expected_revision", "empty");
        Map journey = (Map) started.get("journey");
        assertEquals("single-card-surface-baseline-v1", journey.get("plan_id"));
        Map armed = guided(dart, "arm", binding, "expected_revision", revision(started),
                "scanner_session_id", "scan-1", "attempt_id", "attempt-1");
        // Arm and pause answer the same revision as start, so they do not count as changes to the
        // journey.
        assertEquals(revision(started), revision(armed));
        Map paused = guided(dart, "pause", binding, "expected_revision", revision(armed));
        assertEquals(revision(started), revision(paused));
        // finish takes the journey id as session_id and a terminal state; afterwards neither the
        // reply nor a later read carries a journey.
        Map finished = guided(dart, "finish", binding, "expected_revision", revision(paused),
                "session_id", journey.get("id"), "terminal", "ended");
        assertNull(finished.get("journey"));
        assertNull(guided(dart, "read", binding).get("journey"));
    }

    @Test
    public void sealReviewAndAttachCandidate() throws Exception {
        // Seeded unsealed, so a candidate can still be attached and a review sealed.
        seedJourney(dart, null);
        String binding = bind(dart);
        Map read = guided(dart, "read", binding);
        String captureId = (String) capture(read).get("id");
        // Attached on the revision the read answered.
        Map attached = guided(dart, "attach_candidate", binding, "expected_revision", revision(read),
                "capture_id", captureId, "candidate", card("card-1"));
        assertEquals("card-1", ((Map) capture(attached).get("candidate")).get("card_id"));
        // Metadata is checked against the review context, which has no "source" or "pipeline_version" in this
        // tree: a new review is refused.
        Map<String, Object> seal = args("binding_id", binding, "expected_revision", revision(attached),
                "capture_id", captureId, "metadata_json", SEALED);
        assertEquals("guided_protected", dart.call(GUIDED, "seal_review", seal).code);
        // A review sealed before is answered again, the journey unchanged.
        String sealedId = seedJourney(dart, SEALED).getJSONArray("captures").getJSONObject(0).getString("id");
        String sealedRevision = revision(guided(dart, "read", binding));
        Map resealed = guided(dart, "seal_review", binding, "expected_revision", sealedRevision,
                "capture_id", sealedId, "metadata_json", SEALED);
        assertEquals(sealedRevision, revision(resealed));
    }

    @Test
    public void leaseReadChunkRelease() throws Exception {
        seedJourney(dart, SEALED);
        String binding = bind(dart);
        Map read = guided(dart, "read", binding);
        Map capture = capture(read);
        // The lease answers a lease_id and the byte count of the capture's image.
        Map leased = guided(dart, "lease", binding, "expected_revision", revision(read), "capture_id", capture.get("id"));
        int count = ((Number) leased.get("byte_count")).intValue();
        assertEquals(((Number) capture.get("byte_count")).intValue(), count);
        // One chunk from offset 0 covering byte_count bytes returns the whole file.
        Map chunk = guided(dart, "chunk", binding, "lease_id", leased.get("lease_id"), "offset", 0, "length", count);
        File image = new File(store(dart).journeyDir, capture.get("id") + ".jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), (byte[]) chunk.get("bytes"));
        guided(dart, "release", binding, "lease_id", leased.get("lease_id"));
        // After release the same lease_id is refused.
        Map<String, Object> again = args("binding_id", binding, "lease_id", leased.get("lease_id"), "offset", count, "length", 1);
        assertEquals("guided_protected", dart.call(GUIDED, "chunk", again).code);
    }

    @Test
    public void reconcile() throws Exception {
        // The sealed metadata confirms card-1, which reconcile copies to the journey's
        // anchor_card_id.
        JSONObject seeded = seedJourney(dart, "{\"confirmed_card_id\":\"card-1\",\"suggested_card_name\":\"Card One\"}");
        JSONObject capture = seeded.getJSONArray("captures").getJSONObject(0);
        String binding = bind(dart);
        Map receipt = new HashMap();
        receipt.put("sample_id", "sample-1");
        receipt.put("client_capture_id", capture.getString("id"));
        receipt.put("capture_index", 1);
        receipt.put("surface", "bare");
        // All three hashes are copied from the seeded capture, so the receipt matches what was
        // stored.
        receipt.put("request_sha256", capture.getString("request_sha256"));
        receipt.put("uploaded_image_sha256", capture.getString("sha256"));
        receipt.put("metadata_sha256", capture.getString("metadata_sha256"));
        receipt.put("label_studio_imported", false);
        receipt.put("received_at", Instant.now().toString());
        Map reconciled = guided(dart, "reconcile", binding, "expected_revision", revision(guided(dart, "read", binding)),
                "receipts", List.of(receipt));
        Map journey = (Map) reconciled.get("journey");
        // capture_index 1 of the one accepted receipt.
        assertEquals(List.of(1), journey.get("accepted_indices"));
        assertEquals("card-1", journey.get("anchor_card_id"));
        assertEquals("sample-1", ((Map) capture(reconciled).get("receipt")).get("sample_id"));
    }

    @Test
    public void beginWithdrawal() {
        String binding = bind(dart);
        Map started = guided(dart, "start", binding, "expected_revision", "empty");
        Map withdrawing = guided(dart, "begin_withdrawal", binding, "expected_revision", revision(started));
        assertEquals(true, ((Map) withdrawing.get("journey")).get("withdrawal_requested"));
        // A journey waiting for withdrawal takes no more captures, and ends only as withdrawn.
        Map<String, Object> arm = args("binding_id", binding, "expected_revision", revision(withdrawing),
                "scanner_session_id", "scan-1", "attempt_id", "attempt-1");
        assertEquals("guided_protected", dart.call(GUIDED, "arm", arm).code);
        // The refused arm left the journey unchanged, so the revision from begin_withdrawal still
        // applies.
        Map finished = guided(dart, "finish", binding, "expected_revision", revision(withdrawing),
                "session_id", ((Map) started.get("journey")).get("id"), "terminal", "withdrawn");
        assertNull(finished.get("journey"));
    }

    @Test
    public void thumbnail() throws Exception {
        seedJourney(dart, null);
        String binding = bind(dart);
        Map capture = capture(guided(dart, "read", binding));
        // Only checks that the bytes decode as an image; the requested maximum side of 32 is not
        // checked.
        Map thumb = guided(dart, "thumbnail", binding, "capture_id", capture.get("id"), "maximum_side", 32);
        BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream((byte[]) thumb.get("bytes")));
        assertNotNull(image);
    }

    @Test
    public void scanHistoryReadWriteClear() {
        // One entry with quantity 2, written and then read back verbatim.
        String document = "{\"schema_version\":1,\"account_id\":\"" + ACCOUNT + "\",\"started_at\":\"2026-01-01T00:00:00Z\","
                + "\"entries\":[{\"id\":\"e1\",\"card\":{\"name\":\"Card One\"},\"classification\":\"card\","
                + "\"confidence\":0.5,\"quantity\":2,\"created_at\":\"2026-01-01T00:00:00Z\"}]}";
        // Before any write, read answers a null document rather than an error.
        assertNull(value(dart.call(HISTORY, "read", Map.of("account_id", ACCOUNT))).get("document"));
        // write answers the account it stored the document for.
        assertEquals(ACCOUNT, value(dart.call(HISTORY, "write", Map.of("account_id", ACCOUNT, "document", document))).get("account_id"));
        assertEquals(document, value(dart.call(HISTORY, "read", Map.of("account_id", ACCOUNT))).get("document"));
        value(dart.call(HISTORY, "clear", Map.of("account_id", ACCOUNT)));
        assertNull(value(dart.call(HISTORY, "read", Map.of("account_id", ACCOUNT))).get("document"));
        // Another account's history is not this session's.
        assertEquals("stale", dart.call(HISTORY, "read", Map.of("account_id", "user-2")).code);
    }
}
