/*
 * Checks the rules model updates rest on, against a local models server that serves a temporary
 * folder. Each test publishes a manifest and model files with helpers shared with
 * ModelUpdateJobsTest. It then drives the activity's manager in one of two ways: through the
 * channel's check, read, install, cancel and reset calls on a DartHarness, or through the install
 * helper, whose callback runs once the release is staged. start clears the manager's shared cache
 * before the harness is built, and stop tears the activity down before the server.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.ModelUpdateJobsTest.CHANNEL;
import static com.galmedex.bulkbuildr_mobile.ModelUpdateJobsTest.checkedFile;
import static com.galmedex.bulkbuildr_mobile.ModelUpdateJobsTest.install;
import static com.galmedex.bulkbuildr_mobile.ModelUpdateJobsTest.publish;
import static com.galmedex.bulkbuildr_mobile.ModelUpdateJobsTest.sha256;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ModelUpdateManager;
import unnamed.ModelsServer;

/**
 * The rules model updates rest on: the manifest's checks, the model files' digests, cancelling and the single install
 * slot. Installs go through ModelStore.install, since the channel's install stops at the blank digest pattern
 * of the kept manifest (ModelUpdateJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public final class ModelUpdateRulesTest {
    File folder;
    ModelsServer server;
    DartHarness dart;
    ModelUpdateManager manager;

    @Before
    public void start() throws Exception {
        // Cleared before the harness exists, so the manager made for this test sees no cache left
        // by an earlier one.
        ModelUpdateManager.sharedCache = null;
        folder = Files.createTempDirectory("models").toFile();
        // The server serves whatever publish writes into folder, so a test can rewrite or replace
        // those files between calls.
        server = ModelsServer.start(folder);
        dart = new DartHarness();
        // The activity's own manager, so channel calls and direct install calls act on the same
        // state and the same cache root.
        manager = dart.activity.modelUpdateManager;
    }

    @After
    public void stop() {
        // The activity goes through the usual pause, stop, destroy order before its server goes
        // away.
        dart.controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void aManifestFailingARuleIsNotKept() throws Exception {
        // A model URL with a port, then a detector older than the bundled card-border-v4.
        publish(folder, "card-border-v5", "card-fields-v3");
        File manifest = new File(folder, "android-scanner-manifest.json");
        String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        // Every occurrence of the host gets port 8443. The rewrite happens after publish, so this
        // first check sees model URLs with a port.
        Files.write(manifest.toPath(), text.replace("models.example/", "models.example:8443/").getBytes(StandardCharsets.UTF_8));
        assertEquals("model_update_failed", dart.call(CHANNEL, "check", null).code);
        // Republishing writes a fresh manifest with plain URLs, so this second check fails only on
        // the detector version.
        publish(folder, "card-border-v3", "card-fields-v3");
        assertEquals("model_update_failed", dart.call(CHANNEL, "check", null).code);
        // Neither refused manifest leaves a checked file behind, and the update state still reads
        // current.
        assertFalse(checkedFile(manager).exists());
        assertEquals("current", ((Map) dart.call(CHANNEL, "read", null).value).get("state"));
    }

    @Test
    public void aModelFileWhoseDigestDiffersIsNotInstalled() throws Exception {
        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        // The model file is replaced after publish with 48 zero bytes, so the served bytes no
        // longer match what the manifest describes.
        Files.write(new File(folder, "border.tflite").toPath(), new byte[48]);
        try {
            install(manager, manifest, staged -> null);
            // Reached only if install returns normally.
            throw new AssertionError("installed");
        } catch (IllegalStateException e) {
            assertEquals("Model integrity check failed", e.getMessage());
        }
        // Neither the release nor its stage is left behind.
        assertEquals(Collections.emptyList(), Arrays.asList(((File) manager.cacheManager.rootDir).list()));
    }

    @Test
    public void aCancelledInstallLeavesTheInstalledReleaseAndTheNextInstallRuns() throws Exception {
        // Installs v5 first, so there is an installed release for the cancelled install to leave
        // alone.
        install(manager, publish(folder, "card-border-v5", "card-fields-v3"), staged -> null);
        byte[] newer = publish(folder, "card-border-v6", "card-fields-v4");
        try {
            // The callback runs after the newer release is staged. It cancels through the channel,
            // so install ends in a CancellationException.
            install(manager, newer, staged -> dart.call(CHANNEL, "cancel", null));
            throw new AssertionError("installed");
        } catch (CancellationException expected) {
        }
        assertEquals("card-border-v5", borderVersion());
        // The cancelled release would sit under a folder named by its manifest's SHA-256, and none
        // is left.
        assertFalse(new File((File) manager.cacheManager.rootDir, sha256(newer)).exists());

        // The same bytes install cleanly right after the cancel, so the cancel did not leave the
        // install slot held.
        install(manager, newer, staged -> null);
        assertEquals("card-border-v6", borderVersion());
    }

    @Test
    public void anInstallWhileOneRunsIsRefused() throws Exception {
        byte[] manifest = publish(folder, "card-border-v5", "card-fields-v3");
        // The manifest is checked first; its SHA-256 then serves as the review_id the channel's
        // install expects.
        dart.call(CHANNEL, "check", null);
        // The channel: while an install is queued, another install or a reset is refused.
        CountDownLatch hold = new CountDownLatch(1);
        // Blocks the manager's executor on the latch, so the install sent next stays queued until
        // hold is counted down.
        manager.executor.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        Map review = Collections.singletonMap("review_id", sha256(manifest));
        // send does not wait for the answer, so the install is still pending while the two calls
        // below arrive.
        DartHarness.Reply first = dart.send(CHANNEL, "install", review);
        assertEquals("model_updates_busy", dart.call(CHANNEL, "install", review).code);
        assertEquals("model_updates_busy", dart.call(CHANNEL, "reset", null).code);
        hold.countDown();
        // Once released, the queued install runs and answers as the channel's installs do here,
        // with model_update_failed.
        assertEquals("model_update_failed", first.await().code);

        // The store: a second install while one runs is refused, and the running one goes on.
        String[] refused = new String[1];
        // The outer install's callback runs while it holds the slot, so the nested install of the
        // same manifest meets a running install.
        install(manager, manifest, staged -> {
            try {
                install(manager, manifest, again -> null);
            } catch (IllegalStateException e) {
                refused[0] = e.getMessage();
            }
            return null;
        });
        assertEquals("A model installation is already running", refused[0]);
        // The outer install still completes after the nested refusal, and v5 is installed.
        assertEquals("card-border-v5", borderVersion());
    }

    /**
     * Reads the status through the channel and takes the version of the first listed model, which
     * these tests treat as the border model.
     */
    String borderVersion() {
        Map status = (Map) dart.call(CHANNEL, "read", null).value;
        return (String) ((Map) ((List) status.get("models")).get(0)).get("version");
    }
}
