/*
 * Exercises the model_updates channel against a ModelsServer serving files from a temp folder,
 * with a fresh activity per test. publish writes two model files and a manifest into that folder,
 * check fetches the manifest and offers the release, and read, install, reset and cancel report
 * status maps. Tests that need an installed release call the manager's cacheManager.install
 * directly through install(), whose activator callback runs while the downloaded files are being
 * activated. The After step destroys whichever activity the dart field holds and stops the server.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallbackInterface;
import unnamed.DirectorySyncer;
import unnamed.ModelUpdateManager;
import unnamed.ModelsServer;
import unnamed.ScannerModelUtils;

/**
 * bulkbuildr/model_updates read, check, install {review_id}, reset and cancel, with the manifest and model
 * files served by the models.example stand-in. CheckedCatalogStore's digest pattern is blank, so a kept
 * manifest never reads back: install stops there, and reset and cancel are shown on a release that
 * ModelStore.install (the step install would take next) put in place.
 */
@RunWith(RobolectricTestRunner.class)
public final class ModelUpdateJobsTest {
    static final String CHANNEL = "bulkbuildr/model_updates";
    File folder;
    ModelsServer server;
    DartHarness dart;
    ModelUpdateManager manager;

    @Before
    public void start() throws Exception {
        // The store is kept in a static field; each test starts with its own app folders.
        ModelUpdateManager.sharedCache = null;
        folder = Files.createTempDirectory("models").toFile();
        // The server serves this folder, so publish must write into it.
        server = ModelsServer.start(folder);
        dart = new DartHarness();
        manager = dart.activity.modelUpdateManager;
    }

    @After
    public void stop() {
        // A test may replace dart with a new harness, so this destroys the latest activity.
        dart.controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void readAnswersTheStatusMapAndAKeptManifestDoesNotReadBack() throws Exception {
        Map status = (Map) dart.call(CHANNEL, "read", null).value;
        assertEquals(1, status.get("schema_version"));
        assertEquals("current", status.get("state"));
        assertEquals("Check for a verified scanner model update.", status.get("status"));
        assertEquals(false, status.get("can_reset"));
        // No bundled model asset here (and their digests are blank): both roles are unavailable.
        assertEquals("unavailable", ((Map) ((List) status.get("models")).get(0)).get("source"));
        assertNull(status.get("available"));

        publish(folder, "card-border-v5", "card-fields-v3");
        // With a manifest published, check finds the release and keeps a checked file.
        assertEquals("available", ((Map) dart.call(CHANNEL, "check", null).value).get("state"));
        assertTrue(checkedFile(manager).exists());
        // A new activity reads the kept manifest: the blank digest pattern refuses it, and it is removed.
        dart.controller.pause().stop().destroy();
        dart = new DartHarness();
        status = (Map) dart.call(CHANNEL, "read", null).value;
        assertEquals("current", status.get("state"));
        assertFalse(checkedFile(dart.activity.modelUpdateManager).exists());
    }

    @Test
    public void checkFetchesTheManifestAndOffersTheNewerRelease() throws Exception {
        // Nothing is published yet, so check has no release to offer.
        assertEquals("unavailable", ((Map) dart.call(CHANNEL, "check", null).value).get("state"));

        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        Map status = (Map) dart.call(CHANNEL, "check", null).value;
        assertEquals("available", status.get("state"));
        assertEquals("A verified scanner release is ready to download.", status.get("status"));
        Map available = (Map) status.get("available");
        // review_id is the SHA-256 of the manifest bytes exactly as published.
        assertEquals(sha256(manifest), available.get("review_id"));
        // The border and fields versions are joined with " / ".
        assertEquals("card-border-v5 / card-fields-v3", available.get("version"));
        // Two 48-byte artifacts, 48 + 48 = 96, answered as a long.
        assertEquals(2L * 48, available.get("size_bytes"));
        assertTrue(checkedFile(manager).exists());
    }

    @Test
    public void installStopsAtTheKeptManifestsBlankDigestPattern() throws Exception {
        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        dart.call(CHANNEL, "check", null);
        DartHarness.Reply reply = dart.call(CHANNEL, "install", Collections.singletonMap("review_id", sha256(manifest)));
        assertEquals("model_update_failed", reply.code);
        assertEquals("The model update could not finish. The previous verified models remain available.", reply.message);
        // No release directory named by the review id is left under the store's root.
        assertFalse(new File((File) manager.cacheManager.rootDir, sha256(manifest)).exists());
        assertFalse(checkedFile(manager).exists());
        assertEquals("current", ((Map) dart.call(CHANNEL, "read", null).value).get("state"));
    }

    @Test
    public void resetGoesBackToTheBundledModels() throws Exception {
        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        // An activator returning null lets activation run to completion.
        install(manager, manifest, staged -> null);
        Map status = (Map) dart.call(CHANNEL, "read", null).value;
        assertEquals(true, status.get("can_reset"));
        assertEquals("card-border-v5", ((Map) ((List) status.get("models")).get(0)).get("version"));

        // Reset deletes the installed release directory and asks for a restart, since a running
        // scanner keeps its loaded models.
        status = (Map) dart.call(CHANNEL, "reset", null).value;
        assertEquals(false, status.get("can_reset"));
        assertEquals(true, status.get("restart_required"));
        assertEquals("Using bundled scanner models. Close and reopen the scanner to use them.", status.get("status"));
        assertFalse(new File((File) manager.cacheManager.rootDir, sha256(manifest)).exists());
    }

    @Test
    public void cancelStopsTheRunningInstall() throws Exception {
        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        DartHarness.Reply[] cancel = new DartHarness.Reply[1];
        try {
            // Dart cancels while the downloaded files are being activated.
            install(manager, manifest, staged -> cancel[0] = dart.call(CHANNEL, "cancel", null));
            // Reaching this line means install finished despite the cancel.
            throw new AssertionError("installed");
        } catch (CancellationException e) {
            assertEquals("Model installation cancelled", e.getMessage());
        }
        // The cancel call was answered with success.
        assertTrue(cancel[0].answered);
        assertNull(cancel[0].code);
        // The cancelled install left nothing to reset to.
        assertEquals(false, ((Map) dart.call(CHANNEL, "read", null).value).get("can_reset"));
    }

    static File checkedFile(ModelUpdateManager manager) {
        return new File(manager.context.getNoBackupFilesDir(), "scanner-checked-catalog/checked.bin");
    }

    /** ModelStore.install as the install step calls it, downloading through ModelUpdateManager.download. */
    static void install(ModelUpdateManager manager, byte[] manifest, CallbackInterface activator) {
        // "1.0.0" matches the minimum_app_version each artifact in publish declares.
        manager.cacheManager.install(ScannerModelUtils.parseModelManifest(manifest, "1.0.0"),
                new DirectorySyncer(1, manager, ModelUpdateManager.class, "download", "", 0, 0, 2), activator,
                manager.sessionId);
    }

    /** Puts two 48-byte model files and a manifest naming them in the server's folder; returns the manifest. */
    static byte[] publish(File folder, String borderVersion, String fieldsVersion) throws Exception {
        // Two release records joined into one array, one per model role.
        String releases = release(folder, "card_border_detector", borderVersion, "border-stretch-rgb-v1",
                "[\"pokemon_card\"]", "border.tflite") + ","
                + release(folder, "card_field_detector", fieldsVersion, "field-scale-fit-rgb-v1",
                "[\"card_name\",\"collector_number\",\"set_identifier\",\"stamp\"]", "fields.tflite");
        // The server reads the manifest under this file name.
        byte[] manifest = ("{\"schema_version\":1,\"releases\":[" + releases + "]}").getBytes(StandardCharsets.UTF_8);
        Files.write(new File(folder, "android-scanner-manifest.json").toPath(), manifest);
        return manifest;
    }

    static String release(File folder, String role, String version, String preprocessing, String labels, String file)
            throws Exception {
        // %-48s pads the version with spaces to 48 characters; "card-border-v5" has 14, so 34
        // spaces follow, giving 48 bytes.
        byte[] bytes = String.format("%-48s", version).getBytes(StandardCharsets.UTF_8);
        Files.write(new File(folder, file).toPath(), bytes);
        // Both source_checkpoint_sha256 and the artifact sha256 are digests of the bytes just
        // written, and the artifact url ends with the same file name.
        return "{\"schema_version\":1,\"model_role\":\"" + role + "\",\"version\":\"" + version
                + "\",\"source_checkpoint_sha256\":\"" + sha256(bytes) + "\",\"output_contract\":\"object_detection_v1\","
                + "\"input\":{\"width\":960,\"height\":960,\"color_space\":\"rgb\",\"preprocessing_id\":\""
                + preprocessing + "\"},\"labels\":" + labels + ",\"artifacts\":[{\"platform\":\"android\","
                + "\"runtime\":\"litert\",\"minimum_app_version\":\"1.0.0\",\"url\":\"https://models.example/ingest/models/"
                + file + "\",\"size_bytes\":" + bytes.length + ",\"sha256\":\"" + sha256(bytes) + "\"}]}";
    }

    /**
     * Same lowercase hex SHA-256 as GuidedScanJobsTest.hex.
     */
    static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
