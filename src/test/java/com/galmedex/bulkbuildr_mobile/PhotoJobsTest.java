/*
 * Exercises the two methods of bulkbuildr/photos on a harness signed in as user-1. pickPhoto
 * starts a document picker and answers once the activity gets the result for request code 6127:
 * with the picked bytes, or with no value on cancel. removePhotoBackground writes the photo to a
 * cache file, starts the segmentation service and answers with the service's image. The helpers
 * args, photo and startedService are shared with PhotoRulesTest.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmedex.bulkbuildr_mobile.media.AndroidPhotoSegmentationService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** pickPhoto and removePhotoBackground on bulkbuildr/photos. */
@RunWith(RobolectricTestRunner.class)
public final class PhotoJobsTest {
    static final String CHANNEL = "bulkbuildr/photos";

    /**
     * Pairs alternate key then value. For example, args("account_id", "user-1") gives
     * {account_id=user-1}. An odd count throws at keysAndValues[i + 1].
     */
    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // A 16 x 12 photo on a white background, with a red 6 x 4 subject in the middle or none.
    static byte[] photo(boolean subject) throws Exception {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16 * 12; i++) {
            // i walks the pixels row by row, with x = i % 16 and y = i / 16. The subject covers x
            // 5 to 10 and y 4 to 7. For example, i = 69 is x 5, y 4, so it is red.
            boolean inSubject = subject && i % 16 >= 5 && i % 16 < 11 && i / 16 >= 4 && i / 16 < 8;
            image.setRGB(i % 16, i / 16, inSubject ? 0xFF0000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is encoded as PNG, so the bytes sent are a real image file.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // The segmentation service the app started, waited for as the system would start it.
    static Intent startedService() {
        // Polls up to 500 times, settling 10 ms between tries, so about 5000 ms in all before
        // giving up.
        for (int waited = 0; waited < 5000; waited += 10) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null) {
                return intent;
            }
            DartHarness.settle(10);
        }
        throw new AssertionError("no service started");
    }

    @Test
    public void pickPhotoAnswersThePickedBytesOrNullWhenCancelled() {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        DartHarness.Reply picked = dart.send(CHANNEL, "pickPhoto", args("account_id", "user-1"));
        // The picker is started for a result, with ACTION_OPEN_DOCUMENT for any image type.
        Intent open = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("image/*", open.getType());
        Uri uri = Uri.parse("content://photos/1");
        // Registers the bytes behind the uri, so the activity's content resolver reads 1, 2, 3.
        shadowOf(dart.activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        // Delivers the picker's result under request code 6127 with the picked uri as data.
        dart.activity.onActivityResult(6127, Activity.RESULT_OK, new Intent().setData(uri));
        Map<?, ?> value = (Map<?, ?>) picked.await().value;
        assertEquals("user-1", value.get("account_id"));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) value.get("bytes"));

        DartHarness.Reply cancelled = dart.send(CHANNEL, "pickPhoto", args("account_id", "user-1"));
        dart.activity.onActivityResult(6127, Activity.RESULT_CANCELED, null);
        assertNull(cancelled.await().value);
        // A cancel is a plain answer with no value, not an error code.
        assertTrue(cancelled.code == null);
    }

    @Test
    public void removePhotoBackgroundRunsTheServiceAndSweepsOldTempFiles() throws Exception {
        DartHarness dart = new DartHarness();
        dart.signIn("user-1");
        // A leftover named like the request files, bb-photo-<uuid>.png, in the cache directory.
        File old = new File(dart.activity.getCacheDir(), "bb-photo-" + UUID.randomUUID() + ".png");
        Files.write(old.toPath(), new byte[] {1});
        // Backdated two hours, so it counts as old when the next request sweeps.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 2 * 3600_000L));
        byte[] photo = photo(true);

        DartHarness.Reply reply = dart.send(CHANNEL, "removePhotoBackground", args("account_id", "user-1", "bytes", photo));
        Intent service = startedService();
        assertEquals(AndroidPhotoSegmentationService.class.getName(), service.getComponent().getClassName());
        // The service intent's input extra names the cache file holding the sent photo bytes.
        File input = new File(dart.activity.getCacheDir(), service.getStringExtra("input"));
        assertArrayEquals(photo, Files.readAllBytes(input.toPath()));
        // The sweep has already removed the old file by the time the service is started.
        assertFalse(old.exists());
        // Runs the service with the intent the app started, as the system would.
        Robolectric.buildService(AndroidPhotoSegmentationService.class, service).create().startCommand(0, 1);

        Map<?, ?> value = (Map<?, ?>) reply.await().value;
        assertEquals("user-1", value.get("account_id"));
        // The white background is gone, the red subject stays.
        BufferedImage removed = ImageIO.read(new ByteArrayInputStream((byte[]) value.get("bytes")));
        // Shifting right by 24 leaves the alpha byte, and 0 means the corner pixel is fully
        // transparent.
        assertEquals(0, removed.getRGB(0, 0) >>> 24);
        // Pixel (8, 6) lies inside the subject and stays opaque red.
        assertEquals(0xFFFF0000, removed.getRGB(8, 6));
        // The request's cache files go with its answer.
        assertFalse(input.exists());
        // The output file named by the intent is removed as well.
        assertFalse(new File(dart.activity.getCacheDir(), service.getStringExtra("output")).exists());
    }
}
