/*
 * Keeps one guided capture journey for each journey key: a JSON manifest, journey.json, plus one
 * JPEG per capture named by the capture id, in a directory under rootDir named from the key's
 * SHA-256 hex. Each public operation takes the lock shared by every store for the same directory.
 * It then reads and fully re-validates the manifest through readJourney and compares its hash with
 * the hash the caller last saw, through checkJourneyState. After that it changes the JSON in
 * memory and persists it with writeJourney, which writes a temp file, fsyncs it, renames it
 * atomically and fsyncs the directory. The expected order is createJourney, then for each capture
 * prepareNextCapture, setCandidate, saveMetadata and acceptSamples, and finally finishJourney,
 * which deletes the manifest and images.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Crash-safe private storage for at most one active guided capture journey per journey key.
 */
public final class GuidedJourneyStore {
  /**
   * Name of the manifest inside journeyDir; finishJourney also uses it to pick the manifest out
   * for deletion.
   */
  private static final String MANIFEST_FILE_NAME = "journey.json";
  /**
   * 2 MiB ceiling on the manifest, enforced when reading it back and before each write.
   */
  private static final long MAX_MANIFEST_BYTES = 2L * 1024L * 1024L;
  /**
   * 16 MiB ceiling for one capture image, both for its recorded byte_count and for the file on
   * disk.
   */
  private static final long MAX_IMAGE_BYTES = 16L * 1024L * 1024L;
  /**
   * 12 × 16 MiB = 192 MiB, the ceiling for the summed byte_count of all captures in readJourney.
   */
  private static final long MAX_TOTAL_IMAGE_BYTES = 12L * MAX_IMAGE_BYTES;
  /**
   * 64 MiB ceiling applied only when checkDirectories deletes leftover temp files.
   */
  private static final long MAX_AUXILIARY_FILE_BYTES = 64L * 1024L * 1024L;
  /**
   * Longest accepted journey key, counted in UTF-8 bytes rather than characters.
   */
  private static final int SAFE_NAME_MAX_BYTES = 256;
  /**
   * Limit in UTF-16 code units (String.length) for the anchor card name and for the OCR text
   * fields.
   */
  private static final int MAX_STORED_STRING_CODE_UNITS = 512;
  /**
   * 64 KiB ceiling on the UTF-8 size of a capture's metadata_json string.
   */
  private static final int MAX_CAPTURE_JSON_STRING_BYTES = 64 * 1024;
  /**
   * Most entries allowed in ocr_summary.attempts.
   */
  private static final int MAX_ATTEMPT_COUNT = 32;
  /**
   * readJourney compares the stored schema_version with this Integer through equals, so the parsed
   * value must be the Integer 1.
   */
  private static final int JOURNEY_SCHEMA_VERSION = 1;
  /**
   * Coordinate space that each capture and its metadata must name exactly.
   */
  private static final String COORDINATE_SPACE = "normalized_top_left_exif_oriented";
  /**
   * Keyed by the journey directory's absolute path, so every store opened for the same key shares
   * one lock. This class only ever adds entries to the map.
   */
  public static final ConcurrentHashMap<String, ReentrantLock> LOCKS_BY_PATH = new ConcurrentHashMap<>();

  public final File rootDir;
  public final File journeyDir;
  public final ReentrantLock lock;
  public final ScannerModelUtils imageReader;

  /**
   * Builds the directory and lock first and validates the key afterwards. The key must be
   * non-blank, already trimmed and at most 256 UTF-8 bytes. For example, " abc" fails because
   * trimming changes it.
   */
  public GuidedJourneyStore(File rootDir, String journeyKey) {
    this.rootDir = rootDir;
    // Hashing the key turns any text into a single path segment under rootDir, so the key itself
    // never becomes part of the path.
    journeyDir = new File(rootDir, JsonValidators.sha256Hex(journeyKey.getBytes(StandardCharsets.UTF_8)));
    lock = LOCKS_BY_PATH.computeIfAbsent(journeyDir.getAbsolutePath(),
      ignored -> new ReentrantLock());
    imageReader = new ScannerModelUtils(1);
    boolean keyIsCanonical = !PathUtils.isBlank(journeyKey)
        && journeyKey.equals(PathUtils.trim(journeyKey).toString());
    if (!keyIsCanonical
        || journeyKey.getBytes(StandardCharsets.UTF_8).length > SAFE_NAME_MAX_BYTES) {
      Require.fail("Failed requirement.");
    }
  }

  /**
   * Lock-guarded readJourney. It returns null when no manifest exists, and it can delete stale
   * images as a side effect.
   */
  public JSONObject getJourney() throws IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      return readJourney();
    } finally {
      lock.unlock();
    }
  }

  /**
   * Returns an open stream over the verified image together with its byte_count; the caller must
   * close the stream. It only serves captures whose metadata has been saved. captureFile re-hashes
   * the image before the stream is opened.
   */
  public KeyValuePair openCaptureStream(String captureId, String journeyHash) throws IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      requireNotWithdrawn(journey);
      JSONObject capture = findCaptureById(captureId, journey);
      if (capture.isNull("metadata_json")) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      return new KeyValuePair(new FileInputStream(captureFile(capture)), capture.getLong("byte_count"));
    } finally {
      lock.unlock();
    }
  }

  /**
   * Sets or clears (when candidate is null) the card suggestion on the current capture, the one at
   * index accepted count + 1. This is allowed only before metadata is saved, because saveMetadata
   * cross-checks the metadata against this candidate.
   */
  public JSONObject setCandidate(String captureId, LinkedHashMap<String, Object> candidate,
                                 String journeyHash)
      throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      requireNotWithdrawn(journey);
      JSONObject capture = findCaptureChecked(captureId, journey);
      if (!capture.isNull("metadata_json")) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      if (candidate != null) {
        // The map is validated as a JSON object first, so a rejected candidate never reaches the
        // manifest.
        JsonValidators.validateCardResult(new JSONObject(candidate));
      }
      capture.put("candidate", candidate != null ? new JSONObject(candidate) : JSONObject.NULL);
      writeJourney(journey);
      return journey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Ends a journey by deleting the manifest and every capture JPEG and leaving the directory
   * itself in place. It skips requireNotWithdrawn, since confirming a withdrawal is one of the
   * allowed endings.
   */
  public void finishJourney(String journeyId, String terminalState, String journeyHash)
      throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
    File directory = journeyDir;
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      // The caller must name the stored journey id and one of the three terminal states.
      if (!journey.getString("id").equals(journeyId)
          || !ListUtils.toSet(new String[]{"completed", "ended", "withdrawn"}).contains(terminalState)) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      // A state of "withdrawn" is allowed only when withdrawal_requested is true, and the other
      // states only when it is false or absent. For example, "ended" with withdrawal_requested
      // true compares false != true and is rejected.
      if (terminalState.equals("withdrawn") != journey.optBoolean("withdrawal_requested", false)) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      // "completed" requires all 12 captures to be accepted.
      if (terminalState.equals("completed") && journey.getJSONArray("accepted_indices").length() != 12) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      checkRoots();
      // listFiles returns null when the directory cannot be listed, and that case is treated as
      // nothing to delete.
      File[] entries = directory.listFiles();
      List<File> targets = null;
      if (entries != null) {
        targets = new ArrayList<>();
        for (File entry : entries) {
          if (entry.getName().equals(MANIFEST_FILE_NAME) || JPEG_NAME_PATTERN.matches(entry.getName())) {
            targets.add(entry);
          }
        }
      }
      if (targets == null) {
        targets = Collections.emptyList();
      }
      // Every target is checked before any is deleted, so a symlink or an oversized or empty entry
      // aborts the call before a partial deletion.
      for (File target : targets) {
        requireRegularFile(target,
            target.getName().equals(MANIFEST_FILE_NAME) ? MAX_MANIFEST_BYTES : MAX_IMAGE_BYTES, false);
      }
      for (File target : targets) {
        if (!target.delete()) {
          throw new IllegalStateException("Check failed.");
        }
      }
      // fsync on the directory makes the removals durable before the lock is released.
      FileDescriptor descriptor = Os.open(directory.getAbsolutePath(),
          OsConstants.O_RDONLY, 0);
      try {
        Os.fsync(descriptor);
      } finally {
        Os.close(descriptor);
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Replaces the accepted set with receipts for captures 1..n, where n lies between the current
   * accepted count and 12. Receipts must arrive in index order, and each must match the stored
   * capture's id, image hash, metadata hash and request hash.
   */
  public JSONObject acceptSamples(String journeyHash, ArrayList<Map<String, Object>> sampleResponses)
      throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      requireNotWithdrawn(journey);
      if (sampleResponses.size() > 12) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      int acceptedCount = journey.getJSONArray("accepted_indices").length();
      // The accepted set can grow or be re-sent, but never shrink.
      if (sampleResponses.size() < acceptedCount) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      int expectedIndex = 1;
      for (Map<String, Object> response : sampleResponses) {
        JSONObject receipt = new JSONObject(response);
        JsonValidators.requireKeys(receipt, SAMPLE_KEYS);
        // The k-th receipt must carry capture_index k and the surface that
        // JsonValidators.storageTypeFor gives for k. For example, the second receipt must say
        // index 2.
        if ((int) JsonValidators.requireLongInRange(receipt, "capture_index", 1L, 12L) != expectedIndex
            || !receipt.getString("surface").equals(JsonValidators.storageTypeFor(expectedIndex))) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        JsonValidators.requireId(receipt.getString("sample_id"));
        JsonValidators.requireTimestamp(receipt.getString("received_at"));
        if (!(receipt.get("label_studio_imported") instanceof Boolean)) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        // A receipt for an index with no recorded capture is rejected.
        JSONObject capture = findCaptureByIndex(expectedIndex, journey);
        if (capture == null) {
          throw new IllegalStateException("Unknown guided receipt");
        }
        // Only captures whose metadata has been saved can be accepted, since the receipt hashes
        // refer to it.
        if (capture.isNull("metadata_json")
            || !receipt.getString("client_capture_id").equals(capture.getString("id"))
            || !receipt.getString("uploaded_image_sha256").equals(capture.getString("sha256"))
            || !receipt.getString("metadata_sha256").equals(capture.getString("metadata_sha256"))
            || !receipt.getString("request_sha256").equals(capture.getString("request_sha256"))) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        // An already accepted receipt may only differ in its import flag.
        if (expectedIndex <= acceptedCount
            && !capture.getJSONObject("receipt").toString().equals(receipt.toString())) {
          JSONObject stored = capture.getJSONObject("receipt");
          Set<String> fields = new LinkedHashSet<>(SAMPLE_KEYS);
          fields.remove("label_studio_imported");
          for (String field : fields) {
            if (!Objects.equals(stored.opt(field), receipt.opt(field))) {
              throw new IllegalArgumentException("Failed requirement.");
            }
          }
        }
        capture.put("receipt", receipt);
        // The anchor card is set once, from the first accepted capture whose metadata has a
        // confirmed card id, and later receipts leave it unchanged.
        if (journey.isNull("anchor_card_id")) {
          JSONObject metadata = new JSONObject(capture.getString("metadata_json"));
          if (!metadata.isNull("confirmed_card_id")) {
            journey.put("anchor_card_id", metadata.getString("confirmed_card_id"));
            // opt returns null for a missing key, which is stored as JSON null. A JSON null in the
            // metadata is kept as it is.
            journey.put("anchor_card_name", metadata.opt("suggested_card_name") != null
                ? metadata.opt("suggested_card_name") : JSONObject.NULL);
          }
        }
        expectedIndex++;
      }
      // Rebuilds the indices from the count. For example, 3 responses give [1, 2, 3].
      List<Integer> acceptedIndices = new ArrayList<>();
      for (int index = 1; index <= sampleResponses.size(); index++) {
        acceptedIndices.add(index);
      }
      journey.put("accepted_indices", new JSONArray(acceptedIndices));
      writeJourney(journey);
      return journey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Read-only check that another capture may be taken: fewer than 12 must be accepted. The slot at
   * accepted count + 1 must be empty or hold a capture without saved metadata.
   */
  public JSONObject prepareNextCapture(String journeyHash) throws IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      requireNotWithdrawn(journey);
      int index = journey.getJSONArray("accepted_indices").length() + 1;
      if (index > 12) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      JSONObject capture = findCaptureByIndex(index, journey);
      if (capture != null && !capture.isNull("metadata_json")) {
        throw new IllegalArgumentException("Review or reconcile the saved photo first");
      }
      return journey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Stores the reviewed metadata for the current capture together with its SHA-256 and a request
   * hash. Repeating the call with the identical string returns the journey unchanged, and a
   * different string is rejected.
   */
  public JSONObject saveMetadata(String captureId, String metadataJson, String journeyHash,
                                 Map<String, ?> session)
      throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = checkJourneyState(journeyHash);
      requireNotWithdrawn(journey);
      JSONObject capture = findCaptureChecked(captureId, journey);
      // Size is measured in UTF-8 bytes, so an empty string is rejected before any parsing.
      int bytes = metadataJson.getBytes(StandardCharsets.UTF_8).length;
      if (bytes < 1 || bytes > MAX_CAPTURE_JSON_STRING_BYTES) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      if (!capture.isNull("metadata_json")) {
        if (!capture.getString("metadata_json").equals(metadataJson)) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        return journey;
      }
      // Validation runs before anything is written into the capture, so a rejected metadata string
      // leaves the in-memory journey untouched.
      validateCaptureMetadata(new JSONObject(metadataJson), journey, capture, session);
      capture.put("metadata_json", metadataJson);
      byte[] metadataBytes = metadataJson.getBytes(StandardCharsets.UTF_8);
      capture.put("metadata_sha256", JsonValidators.sha256Hex(metadataBytes));
      // The request hash covers the content type, the image bytes and the metadata, separated by zero bytes.
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update("image/jpeg".getBytes(StandardCharsets.UTF_8));
      digest.update((byte) 0);
      // captureFile re-verifies the image's size and hash before these bytes feed the request
      // hash.
      try (FileInputStream input = new FileInputStream(captureFile(capture))) {
        // Reads in 256 KiB chunks, so large images are never held in memory at once.
        byte[] buffer = new byte[262144];
        int read;
        while ((read = input.read(buffer)) >= 0) {
          digest.update(buffer, 0, read);
        }
      }
      digest.update((byte) 0);
      digest.update(metadataJson.getBytes(StandardCharsets.UTF_8));
      capture.put("request_sha256", JsonValidators.toHex(digest.digest()));
      writeJourney(journey);
      return journey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * currentHash must be "empty", the value hashJson gives for no journey, and the manifest is also
   * re-read to confirm that no journey exists.
   */
  public JSONObject createJourney(String currentHash)
      throws ErrnoException, IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      if (!currentHash.equals("empty") || readJourney() != null) {
        throw new IllegalStateException("Check failed.");
      }
      JSONObject journey = new JSONObject()
          .put("schema_version", JOURNEY_SCHEMA_VERSION)
          .put("id", UUID.randomUUID().toString())
          .put("plan_id", "single-card-surface-baseline-v1")
          .put("started_at", Instant.now().toString())
          .put("captures", new JSONArray())
          .put("accepted_indices", new JSONArray())
          .put("anchor_card_id", JSONObject.NULL)
          .put("anchor_card_name", JSONObject.NULL);
      writeJourney(journey);
      return journey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Returns the capture image after ScannerModelUtils.compressImageToBytes has processed it with
   * maxPixels. Unlike the other operations it takes no caller hash, but it still refuses while a
   * withdrawal is pending.
   */
  public byte[] readImageBytes(int maxPixels, String captureId)
      throws IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      JSONObject journey = readJourney();
      if (journey == null) {
        throw new IllegalStateException("No journey");
      }
      requireNotWithdrawn(journey);
      File file = captureFile(findCaptureById(captureId, journey));
      return ScannerModelUtils.compressImageToBytes(file, maxPixels);
    } finally {
      lock.unlock();
    }
  }

  /**
   * Loads the manifest and validates every field, then deletes any JPEG whose name is not a
   * current capture id. It does not take the lock itself; callers hold it. When the manifest is
   * missing it deletes all capture JPEGs and returns null.
   */
  public JSONObject readJourney() throws IOException, NoSuchAlgorithmException, JSONException {
    checkRoots();
    File manifest = new File(journeyDir, MANIFEST_FILE_NAME);
    if (!Files.exists(manifest.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
      deleteStaleImages(Collections.emptySet());
      return null;
    }
    requireRegularFile(new File(journeyDir, MANIFEST_FILE_NAME), MAX_MANIFEST_BYTES, false);
    JSONObject journey = new JSONObject(FileUtils2.readText(new File(journeyDir, MANIFEST_FILE_NAME)));
    // withdrawal_requested is the only optional top-level key, and it is allowed only when
    // present.
    Set<String> topKeys = new LinkedHashSet<>(ListUtils.toSet(new String[]{"schema_version", "id",
        "plan_id", "started_at", "captures", "accepted_indices", "anchor_card_id", "anchor_card_name"}));
    if (journey.has("withdrawal_requested")) {
      topKeys.add("withdrawal_requested");
    }
    JsonValidators.requireKeys(journey, topKeys);
    if (journey.has("withdrawal_requested")
        && !(journey.get("withdrawal_requested") instanceof Boolean)) {
      Require.fail("Failed requirement.");
      return null;
    }
    // plan_id must be the single fixed plan that createJourney writes.
    if (!journey.get("schema_version").equals(JOURNEY_SCHEMA_VERSION)
        || !journey.getString("plan_id").equals("single-card-surface-baseline-v1")) {
      Require.fail("Failed requirement.");
      return null;
    }
    JsonValidators.requireId(journey.getString("id"));
    JsonValidators.requireTimestamp(journey.getString("started_at"));
    JSONArray accepted = journey.getJSONArray("accepted_indices");
    if (accepted.length() > 12) {
      Require.fail("Failed requirement.");
      return null;
    }
    // accepted_indices must be exactly 1, 2, …, n in order. For example, [1, 3] fails at the
    // second element.
    int expected = 1;
    for (int index = 0; index < accepted.length(); index++) {
      if (!accepted.get(index).equals(expected++)) {
        Require.fail("Failed requirement.");
        return null;
      }
    }
    JsonValidators.requireOptionalString(journey, "anchor_card_id", 160);
    JsonValidators.requireOptionalString(journey, "anchor_card_name", MAX_STORED_STRING_CODE_UNITS);
    JSONArray captures = journey.getJSONArray("captures");
    // At most one capture beyond the accepted ones may exist. For example, 3 accepted allows 3 or
    // 4 captures with indices up to 4, while 12 accepted caps total at 12.
    int total = Math.min(12, accepted.length() + 1);
    if (accepted.length() > captures.length() || captures.length() > total) {
      Require.fail("Failed requirement.");
      return null;
    }
    Set<String> ids = new LinkedHashSet<>();
    Set<Integer> indices = new LinkedHashSet<>();
    long totalBytes = 0L;
    for (int index = 0; index < captures.length(); index++) {
      JSONObject capture = captures.getJSONObject(index);
      JsonValidators.requireKeys(capture, CAPTURE_KEYS);
      JsonValidators.requireId(capture.getString("id"));
      if (!ids.add(capture.getString("id"))) {
        Require.fail("Failed requirement.");
        return null;
      }
      // Each capture index appears once, and its surface must match the index.
      int captureIndex = (int) JsonValidators.requireLongInRange(capture, "capture_index", 1L, total);
      if (!indices.add(captureIndex)
          || !capture.getString("surface").equals(JsonValidators.storageTypeFor(captureIndex))) {
        Require.fail("Failed requirement.");
        return null;
      }
      // Running sum checked after each capture, so the total can never pass 192 MiB.
      totalBytes += JsonValidators.requireLongInRange(capture, "byte_count", 1L, MAX_IMAGE_BYTES);
      if (totalBytes > MAX_TOTAL_IMAGE_BYTES) {
        Require.fail("Failed requirement.");
        return null;
      }
      JsonValidators.requireLongInRange(capture, "width", 1L, 4096L);
      JsonValidators.requireLongInRange(capture, "height", 1L, 4096L);
      JsonValidators.requireSha256Hex(capture.getString("sha256"));
      JsonValidators.requireTimestamp(capture.getString("captured_at"));
      JsonValidators.requireId(capture.getString("scanner_session_id"));
      JsonValidators.requireId(capture.getString("attempt_id"));
      if (!capture.getString("capture_trigger").equals("manual")
          || !capture.getString("photo_source").equals("high_resolution")
          || !capture.getString("coordinate_space").equals(COORDINATE_SPACE)) {
        Require.fail("Failed requirement.");
        return null;
      }
      JSONObject bbox = capture.getJSONObject("detection_bbox");
      JsonValidators.requireKeys(bbox, ListUtils.toSet(new String[]{"x", "y", "width", "height"}));
      double x = bbox.getDouble("x");
      double y = bbox.getDouble("y");
      double width = bbox.getDouble("width");
      double height = bbox.getDouble("height");
      // NaN fails the abs comparison and infinities exceed Double.MAX_VALUE, so only finite
      // numbers pass.
      boolean finite = true;
      for (double value : Arrays.asList(x, y, width, height)) {
        finite &= Math.abs(value) <= Double.MAX_VALUE;
      }
      // The box must lie inside the unit square; the 1.000001 bound absorbs rounding in x + width
      // and y + height.
      if (!(finite && x >= 0d && y >= 0d && width > 0d && height > 0d
          && x + width <= 1.000001d && y + height <= 1.000001d)) {
        Require.fail("Failed requirement.");
      }
      JSONObject ocr = capture.getJSONObject("ocr_summary");
      JsonValidators.requireKeys(ocr, ListUtils.toSet(new String[]{"card_name", "collector_number",
          "set_identifier", "geometry_status", "attempts"}));
      for (String key : Arrays.asList("card_name", "collector_number", "set_identifier")) {
        String value = ocr.get(key) instanceof String ? ocr.getString(key) : null;
        if (value == null || value.length() > MAX_STORED_STRING_CODE_UNITS) {
          Require.fail("Failed requirement.");
        }
      }
      JsonValidators.requireOptionalString(ocr, "geometry_status", 160);
      JSONArray attempts = ocr.getJSONArray("attempts");
      if (attempts.length() > MAX_ATTEMPT_COUNT) {
        Require.fail("Failed requirement.");
      }
      for (int i = 0; i < attempts.length(); i++) {
        String value = attempts.get(i) instanceof String ? attempts.getString(i) : null;
        if (value == null || value.length() > 256) {
          Require.fail("Failed requirement.");
        }
      }
      JSONObject versions = capture.getJSONObject("model_versions");
      Iterator<String> versionKeys = versions.keys();
      // model_versions must have exactly the keys border and fields, each a string of 1 to 160
      // characters.
      if (KeyCollections.toSet(KeyCollections.asSequence(versionKeys))
          .equals(ListUtils.toSet(new String[]{"border", "fields"}))) {
        for (String key : Arrays.asList("border", "fields")) {
          String value = versions.get(key) instanceof String ? versions.getString(key) : null;
          if (value == null || value.length() < 1 || value.length() > 160) {
            Require.fail("Failed requirement.");
          }
        }
      } else {
        Require.fail("Failed requirement.");
      }
      if (!capture.isNull("candidate")) {
        JsonValidators.validateCardResult(capture.getJSONObject("candidate"));
      }
      // Saved metadata must still hash to the stored metadata_sha256, which catches edits to the
      // manifest made outside this class.
      if (!capture.isNull("metadata_json")) {
        String metadata = capture.getString("metadata_json");
        if (metadata.getBytes(StandardCharsets.UTF_8).length > MAX_CAPTURE_JSON_STRING_BYTES
            || !JsonValidators.sha256Hex(metadata.getBytes(StandardCharsets.UTF_8)).equals(
                capture.getString("metadata_sha256"))) {
          Require.fail("Failed requirement.");
          return null;
        }
        JsonValidators.requireSha256Hex(capture.getString("request_sha256"));
      } else if (!capture.isNull("metadata_sha256") || !capture.isNull("request_sha256")
          || !capture.isNull("receipt")) {
        Require.fail("Failed requirement.");
        return null;
      }
      // Exactly the accepted captures carry a receipt.
      if ((captureIndex <= accepted.length()) != !capture.isNull("receipt")) {
        Require.fail("Failed requirement.");
        return null;
      }
      // Called for its checks alone: each capture's image must exist and match its byte_count and
      // SHA-256, so every read hashes every image.
      captureFile(capture);
    }
    // Each accepted index must have a matching capture.
    for (int acceptedIndex = 1; acceptedIndex <= accepted.length(); acceptedIndex++) {
      if (!indices.contains(acceptedIndex)) {
        Require.fail("Failed requirement.");
        return null;
      }
    }
    int captureCount = journey.getJSONArray("captures").length();
    List<String> captureIds = new ArrayList<>(captureCount);
    for (int index = 0; index < captureCount; index++) {
      captureIds.add(journey.getJSONArray("captures").getJSONObject(index).getString("id"));
    }
    // Runs only after validation passes, so a manifest that fails never causes its images to be
    // deleted as stale.
    deleteStaleImages(new LinkedHashSet<>(captureIds));
    return journey;
  }

  /**
   * Persists the manifest without taking the lock, so callers must hold it. It creates rootDir and
   * journeyDir with owner-only permissions when they are missing, and re-checks both after
   * creating them.
   */
  public void writeJourney(JSONObject journey) throws ErrnoException, IOException {
    checkRoots();
    if (!rootDir.exists()) {
      if (!rootDir.mkdir()) {
        Checks.fail("Check failed.");
      }
      setFilePermissions(rootDir, true);
    }
    if (!journeyDir.exists()) {
      if (!journeyDir.mkdir()) {
        Checks.fail("Check failed.");
      } else {
        setFilePermissions(journeyDir, true);
        checkRoots();
      }
    } else {
      checkRoots();
    }
    String text = journey.toString();
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    // Size is checked before any file is touched, so a manifest that is too large never replaces
    // the current one.
    if (bytes.length > MAX_MANIFEST_BYTES) {
      Require.fail("Failed requirement.");
      return;
    }
    // The temp name matches TEMP_NAME_PATTERN, so checkDirectories can remove it if the process
    // dies before the rename.
    File temp = new File(journeyDir, ".manifest-" + java.util.UUID.randomUUID() + ".tmp");
    try {
      try (FileOutputStream output = new FileOutputStream(temp)) {
        output.write(bytes);
        // Syncing the file before the rename means journey.json always holds either the old or the
        // new complete manifest.
        output.getFD().sync();
      }
      setFilePermissions(temp, false);
      // ATOMIC_MOVE with REPLACE_EXISTING swaps the manifest in one step; the directory fsync that
      // follows makes the rename itself durable.
      Files.move(temp.toPath(), new File(journeyDir, MANIFEST_FILE_NAME).toPath(),
          StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
      FileDescriptor descriptor = Os.open(journeyDir.getAbsolutePath(), OsConstants.O_RDONLY, 0);
      try {
        Os.fsync(descriptor);
      } finally {
        Os.close(descriptor);
      }
    } finally {
      // The temp file still exists only if a step failed before or during the rename; it is
      // removed, and may be empty.
      if (temp.exists()) {
        deleteChecked(temp, MAX_MANIFEST_BYTES, true);
      }
    }
  }

  /**
   * Startup-style check: validates the manifest (which also removes stale images), then deletes
   * leftover temp files, allowing empty ones up to 64 MiB.
   */
  public void checkDirectories() throws IOException, NoSuchAlgorithmException, JSONException {
    lock.lock();
    try {
      checkRoots();
      readJourney();
      File[] entries = journeyDir.listFiles();
      if (entries != null) {
        List<File> targets = new ArrayList<>();
        for (File entry : entries) {
          if (TEMP_NAME_PATTERN.matches(entry.getName())) {
            targets.add(entry);
          }
        }
        for (File target : targets) {
          deleteChecked(target, MAX_AUXILIARY_FILE_BYTES, true);
        }
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Deletes each JPEG-named entry whose name, without its extension, is not in expectedIds; other
   * files are left alone. Each file is checked as a non-empty regular file of at most 16 MiB
   * before deletion.
   */
  public void deleteStaleImages(Set<String> expectedIds) {
    File[] entries = journeyDir.listFiles();
    if (entries == null) {
      return;
    }
    List<File> stale = new ArrayList<>();
    for (File entry : entries) {
      if (JPEG_NAME_PATTERN.matches(entry.getName())
          && !expectedIds.contains(PathUtils.stripExtension(entry.getName()))) {
        stale.add(entry);
      }
    }
    for (File file : stale) {
      deleteChecked(file, MAX_IMAGE_BYTES, false);
    }
  }

  /**
   * Optimistic concurrency check. It returns the journey only when hashJson of the current
   * manifest equals the hash the caller last saw and a journey exists. Equal hashes with no
   * journey (both "empty") get the start message; any other mismatch gets the reload message.
   */
  public JSONObject checkJourneyState(String currentHash)
      throws IOException, NoSuchAlgorithmException, JSONException {
    JSONObject journey = readJourney();
    String message;
    if (hashJson(journey).equals(currentHash)) {
      if (journey != null) {
        return journey;
      }
      message = "Start a guided journey first";
    } else {
      message = "The guided journey changed. Reload and review it.";
    }
    Checks.fail(message);
    return null;
  }

  /**
   * Cross-checks a capture's metadata against the stored capture, the journey and the app session
   * values. Session values must be strings equal to the metadata's, because they are compared with
   * String.equals.
   */
  public static void validateCaptureMetadata(JSONObject metadata,
                                             JSONObject journey,
                                             JSONObject capture,
                                             Map<String, ?> session)
      throws JSONException {
    JsonValidators.requireKeys(metadata, MANIFEST_KEYS);
    if (!(metadata.get("schema_version").equals(2)
        && metadata.getString("source").equals(session.get("source"))
        && metadata.getString("client_capture_id").equals(capture.getString("id"))
        && metadata.getString("captured_at").equals(capture.getString("captured_at")))) {
      Require.fail("Failed requirement.");
      return;
    }
    for (String key : Arrays.asList("image_width", "image_height")) {
      // Maps image_width to the capture's width and image_height to its height.
      if (metadata.getInt(key) != capture.getInt(key.equals("image_width")
          ? "width" : "height")) {
        Require.fail("Failed requirement.");
        return;
      }
    }
    if (!(metadata.getString("capture_mode").equals("single")
        && metadata.getString("capture_layout").equals("single")
        && metadata.getString("capture_trigger").equals("manual")
        && metadata.getString("photo_source").equals("high_resolution")
        && metadata.getString("coordinate_space").equals(COORDINATE_SPACE)
        && metadata.getString("uploaded_image_sha256").equals(capture.getString("sha256"))
        && metadata.getString("contribution_flow").equals("guided_surface_matrix")
        && metadata.getString("contribution_session_id").equals(journey.getString("id"))
        && metadata.getString("contribution_plan_id").equals("single-card-surface-baseline-v1"))) {
      Require.fail("Failed requirement.");
      return;
    }
    int captureIndex = capture.getInt("capture_index");
    if (!(metadata.getInt("contribution_capture_index") == captureIndex
        && metadata.getInt("contribution_target_count") == 12
        && metadata.getInt("contribution_surface_capture_index") == (captureIndex - 1) % 3 + 1
        && metadata.getInt("contribution_surface_target_count") == 3
        && metadata.getString("surface").equals(JsonValidators.storageTypeFor(captureIndex)))) {
      Require.fail("Failed requirement.");
      return;
    }
    for (String key : Arrays.asList("app_version", "build_number", "pipeline_version")) {
      if (!metadata.getString(key).equals(session.get(key))) {
        Require.fail("Failed requirement.");
        return;
      }
    }
    // Review and consent must carry the same timestamp.
    if (!(metadata.getString("consent_version").equals("guided-photo-v1")
        && metadata.getString("reviewed_at").equals(metadata.getString("consented_at")))) {
      Require.fail("Failed requirement.");
      return;
    }
    JsonValidators.requireTimestamp(metadata.getString("consented_at"));
    // The box, the OCR summary and both model versions must repeat the capture's values, and
    // match_status, glare and lighting must come from fixed sets.
    if (!(JsonValidators.jsonValuesEqual(metadata.getJSONObject("detection_bbox"), capture.getJSONObject("detection_bbox"))
        && JsonValidators.jsonValuesEqual(metadata.getJSONObject("ocr_summary"), capture.getJSONObject("ocr_summary"))
        && metadata.optString("model_version").equals(capture.getJSONObject("model_versions").getString("border"))
        && metadata.optString("field_model_version").equals(capture.getJSONObject("model_versions").getString("fields"))
        && ListUtils.toSet(new String[]{"confirmed", "incorrect", "unidentified"})
            .contains(metadata.getString("match_status"))
        && ListUtils.toSet(new String[]{"none", "light", "medium", "heavy"})
            .contains(metadata.getString("glare"))
        && ListUtils.toSet(new String[]{"daylight", "diffuse_indoor", "direct_indoor", "low_light",
            "other"}).contains(metadata.getString("lighting")))) {
      Require.fail("Failed requirement.");
      return;
    }
    JSONObject candidate = capture.isNull("candidate") ? null : capture.getJSONObject("candidate");
    // The suggested id and name must mirror the stored candidate, or be JSON null when there is no
    // candidate or it lacks that field.
    if (!(Objects.equals(metadata.opt("suggested_card_id"),
        candidate == null || candidate.opt("card_id") == null
            ? JSONObject.NULL : candidate.opt("card_id"))
        && Objects.equals(metadata.opt("suggested_card_name"),
            candidate == null || candidate.opt("name") == null
                ? JSONObject.NULL : candidate.opt("name")))) {
      Require.fail("Failed requirement.");
      return;
    }
    // A confirmed match must confirm the candidate's card and agree with the journey anchor, when
    // one is set. Any other status must leave confirmed_card_id null.
    if (metadata.getString("match_status").equals("confirmed")) {
      if (!(candidate != null
          && metadata.getString("confirmed_card_id").equals(candidate.getString("card_id"))
          && (journey.isNull("anchor_card_id")
              || PathUtils.sameId(journey.getString("anchor_card_id"), candidate.getString("card_id"))))) {
        Require.fail("Failed requirement.");
        return;
      }
    } else if (!metadata.isNull("confirmed_card_id")) {
      Require.fail("Failed requirement.");
      return;
    }
    if (!metadata.isNull("classification")) {
      Require.fail("Failed requirement.");
      return;
    }
    // Exactly one region, region-0 at grid index 0, repeating the capture's box, its OCR summary
    // and the metadata's match fields.
    JSONArray regions = metadata.getJSONArray("regions");
    if (regions.length() != 1) {
      Require.fail("Failed requirement.");
      return;
    }
    JSONObject region = regions.getJSONObject(0);
    JsonValidators.requireKeys(region, REGION_KEYS);
    if (!(region.getString("id").equals("region-0")
        && region.getInt("grid_index") == 0
        && JsonValidators.jsonValuesEqual(region.getJSONObject("detection_bbox"), capture.getJSONObject("detection_bbox"))
        && JsonValidators.jsonValuesEqual(region.getJSONObject("ocr_summary"), capture.getJSONObject("ocr_summary")))) {
      Require.fail("Failed requirement.");
      return;
    }
    for (String key : Arrays.asList("suggested_card_id", "suggested_card_name",
        "confirmed_card_id", "match_status")) {
      if (!Objects.equals(region.opt(key), metadata.opt(key))) {
        Require.fail("Failed requirement.");
        return;
      }
    }
    // Region confidence and match reason come from the candidate's confidence and route, and
    // geometry_status comes from the OCR summary.
    if (!(JsonValidators.jsonValuesEqual(region.opt("identity_confidence"),
            candidate == null || candidate.opt("confidence") == null
                ? JSONObject.NULL : candidate.opt("confidence"))
        && Objects.equals(region.opt("match_reason"), candidate == null || candidate.opt("route") == null
            ? JSONObject.NULL : candidate.opt("route"))
        && Objects.equals(region.opt("geometry_status"),
            capture.getJSONObject("ocr_summary").opt("geometry_status")))) {
      Require.fail("Failed requirement.");
      return;
    }
    // "confirmed" gives none and "incorrect" gives identity. "unidentified" gives identity when
    // OCR read a card name or collector number, and ocr otherwise. For example, unidentified with
    // both empty gives ocr.
    String expectedFailure = metadata.getString("match_status").equals("confirmed") ? "none"
        : metadata.getString("match_status").equals("incorrect")
        || !capture.getJSONObject("ocr_summary").getString("card_name").isEmpty()
        || !capture.getJSONObject("ocr_summary").getString("collector_number").isEmpty()
        ? "identity" : "ocr";
    if (!region.getString("failure_stage").equals(expectedFailure)) {
      Require.fail("Failed requirement.");
      return;
    }
    // The sensitive-key check runs last, after all structural checks pass.
    JsonValidators.rejectSensitiveKeys(metadata);
  }

  /**
   * Returns the capture only when it is the current one, at index accepted count + 1, which is the
   * only capture that may still change.
   */
  public static JSONObject findCaptureChecked(String id, JSONObject journey)
      throws JSONException {
    JSONObject capture = findCaptureById(id, journey);
    if (capture.getInt("capture_index") == journey.getJSONArray("accepted_indices").length() + 1) {
      return capture;
    }
    Require.fail("Failed requirement.");
    return null;
  }

  /**
   * Finds the single capture with this id, failing on duplicates, and throws
   * NoSuchElementException when none match. The final lookup goes through the index, which returns
   * the first capture with that index.
   */
  public static JSONObject findCaptureById(String id, JSONObject journey) throws JSONException {
    JsonValidators.requireId(id);
    int length = journey.getJSONArray("captures").length();
    List<JSONObject> captures = new ArrayList<>(length);
    for (int index = 0; index < length; index++) {
      captures.add(journey.getJSONArray("captures").getJSONObject(index));
    }
    JSONObject result = null;
    boolean found = false;
    for (JSONObject item : captures) {
      if (item.getString("id").equals(id)) {
        if (found) {
          Require.fail("Collection contains more than one matching element.");
          return null;
        }
        found = true;
        result = item;
      }
    }
    if (!found) {
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
    return findCaptureByIndex(result.getInt("capture_index"), journey);
  }

  /**
   * Returns the first capture with this index, or null when there is none.
   */
  public static JSONObject findCaptureByIndex(int index, JSONObject journey)
      throws JSONException {
    JSONArray array = journey.getJSONArray("captures");
    int length = array.length();
    List<JSONObject> captures = new ArrayList<>(length);
    for (int i = 0; i < length; i++) {
      captures.add(array.getJSONObject(i));
    }
    for (JSONObject item : captures) {
      if (item.getInt("capture_index") == index) {
        return item;
      }
    }
    return null;
  }

  /**
   * Resolves <id>.jpg in journeyDir, which must be a non-empty regular file of at most 16 MiB. Its
   * length must equal byte_count and its SHA-256 must equal the stored sha256, so each call reads
   * the whole file.
   */
  public File captureFile(JSONObject capture) throws IOException, NoSuchAlgorithmException, JSONException {
    String fileName = capture.getString("id");
    JsonValidators.requireId(fileName);
    File file = new File(journeyDir, fileName.concat(".jpg"));
    requireRegularFile(file, MAX_IMAGE_BYTES, false);
    if (file.length() == capture.getLong("byte_count")) {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      try (FileInputStream input = new FileInputStream(file)) {
        byte[] buffer = new byte[262144];
        int read;
        while ((read = input.read(buffer)) >= 0) {
          digest.update(buffer, 0, read);
        }
      }
      if (JsonValidators.toHex(digest.digest()).equals(capture.getString("sha256"))) {
        return file;
      }
    }
    Require.fail("Failed requirement.");
    return null;
  }

  /**
   * An existing rootDir or journeyDir must be a real directory, not a symlink. Missing paths pass,
   * so writeJourney can still create them.
   */
  public void checkRoots() {
    for (File path : Arrays.asList(rootDir, journeyDir)) {
      if (Files.exists(path.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS)
          && (Files.isSymbolicLink(path.toPath())
              || !Files.isDirectory(path.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS))) {
        Require.fail("Failed requirement.");
        break;
      }
    }
  }

  /**
   * "empty" stands for no journey; otherwise the hash is over the serialized JSON text.
   */
  public static String hashJson(JSONObject json) {
    return json == null ? "empty"
        : JsonValidators.sha256Hex(json.toString().getBytes(StandardCharsets.UTF_8));
  }

  /**
   * A missing withdrawal_requested counts as false.
   */
  public static void requireNotWithdrawn(JSONObject journey) {
    if (journey.optBoolean("withdrawal_requested", false)) {
      Checks.fail("This guided journey is waiting for withdrawal confirmation");
    }
  }

  public static void deleteChecked(File file, long maxBytes, boolean allowEmpty) {
    requireRegularFile(file, maxBytes, allowEmpty);
    if (!file.delete()) {
      Checks.fail("Check failed.");
    }
  }

  /**
   * Symlinks and missing paths fail, and the size must be between 1 (or 0 when allowEmpty is true)
   * and maxBytes.
   */
  public static void requireRegularFile(File file, long maxBytes, boolean allowEmpty) {
    if (!Files.isSymbolicLink(file.toPath())
        && Files.isRegularFile(file.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
      long size = file.length();
      if ((allowEmpty ? 0L : 1L) <= size && size <= maxBytes) {
        return;
      }
    }
    Require.fail("Failed requirement.");
  }

  /**
   * Owner-only access: rwx------ for directories and rw------- for files.
   */
  public static void setFilePermissions(File file, boolean directory) throws IOException {
    Files.setPosixFilePermissions(file.toPath(),
        PosixFilePermissions.fromString(directory ? "rwx------" : "rw-------"));
  }

  /**
   * Exact key set passed to requireKeys for each receipt. Every field except label_studio_imported
   * is frozen once a capture is accepted.
   */
  public static final Set<String> SAMPLE_KEYS = ListUtils.toSet(new String[]{"sample_id", "client_capture_id",
      "capture_index", "surface", "request_sha256", "uploaded_image_sha256", "metadata_sha256",
      "label_studio_imported", "received_at"});
  /**
   * Key set passed to requireKeys for each stored capture.
   */
  public static final Set<String> CAPTURE_KEYS = ListUtils.toSet(new String[]{"id", "capture_index", "surface",
      "byte_count", "sha256", "width", "height", "captured_at", "scanner_session_id",
      "attempt_id", "capture_trigger", "photo_source", "coordinate_space", "detection_bbox",
      "ocr_summary", "model_versions", "candidate", "metadata_json", "metadata_sha256",
      "request_sha256", "receipt"});
  public static final Set<String> REGION_KEYS = ListUtils.toSet(new String[]{"id", "grid_index",
      "detection_bbox", "suggested_card_id", "suggested_card_name", "confirmed_card_id",
      "match_status", "identity_confidence", "match_reason", "failure_stage",
      "geometry_status", "ocr_summary"});
  /**
   * Key set passed to requireKeys for capture metadata.
   */
  public static final Set<String> MANIFEST_KEYS = ListUtils.toSet(new String[]{"schema_version", "source",
      "client_capture_id", "captured_at", "capture_mode", "capture_layout", "capture_trigger",
      "photo_source", "coordinate_space", "image_width", "image_height",
      "uploaded_image_sha256", "suggested_card_id", "suggested_card_name",
      "confirmed_card_id", "match_status", "surface", "glare", "lighting",
      "model_version", "field_model_version", "pipeline_version", "app_version",
      "build_number", "classification", "contribution_flow", "contribution_session_id",
      "contribution_plan_id", "contribution_capture_index", "contribution_target_count",
      "contribution_surface_capture_index", "contribution_surface_target_count", "reviewed_at",
      "consented_at", "consent_version", "detection_bbox", "ocr_summary", "regions"});
  /**
   * Capture image names: 36 hexadecimal digits or hyphens, the length of a UUID string, followed
   * by .jpg.
   */
  public static final PatternMatcher JPEG_NAME_PATTERN =
      new PatternMatcher(
          "[0-9a-fA-F-]{36}\\.jpg");
  /**
   * Leftover temp names, including the .manifest-<uuid>.tmp files that writeJourney creates.
   */
  public static final PatternMatcher TEMP_NAME_PATTERN =
      new PatternMatcher(
          "\\.(source|image|manifest)-[0-9a-fA-F-]{36}\\.(jpg|tmp)");
}
