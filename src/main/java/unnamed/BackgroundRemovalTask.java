/*
 * Checks whether a photo request is still current, then hands its input and output files to the
 * segmentation service. A request is stale when the owner is closed, when its id no longer matches
 * the owner's generation counter, or when the account token has changed; all three are read from
 * the shared PhotoPicker, and a stale request deletes both files. A live request arms a 45-second
 * TimeoutRunnable on the owner's handler before it starts the service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.galmedex.bulkbuildr_mobile.media.AndroidPhotoSegmentationService;

import java.io.File;

public final class BackgroundRemovalTask implements Runnable {
    public final PhotoPicker owner;
    public final int requestId;
    public final String expectedToken;
    public final File inputFile;
    public final File outputFile;
    public final boolean segmentationAvailable;

    public BackgroundRemovalTask(
            @NonNull final PhotoPicker owner,
            final int requestId,
            @NonNull final String expectedToken,
            @NonNull final File inputFile,
            @NonNull final File outputFile,
            final boolean segmentationAvailable
    ) {
        this.owner = owner;
        this.requestId = requestId;
        this.expectedToken = expectedToken;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.segmentationAvailable = segmentationAvailable;
    }

    @Override
    public final void run() {
        boolean released = owner.closed;
        Context context = owner.activity;
        Handler handler = owner.mainHandler;

        int requestId = this.requestId;
        File input = inputFile;
        File output = outputFile;
        // Example: requestId 3 against owner.generation 4 is stale. The token is compared only
        // when the generation still matches.
        boolean stale = released || requestId != owner.generation;
        if (!stale) {
            stale = !Equality.areEqual(expectedToken, owner.accountProvider.get());
        }
        if (stale) {
            input.delete();
            output.delete();
            // A request replaced by a newer generation, or one whose owner is closed, fails
            // silently. Only a token change on the current request shows the message.
            if (!owner.closed && requestId == owner.generation) {
                owner.fail("stale", "Your account changed. Choose the photo again.");
            }
            return;
        }
        // Unlike the stale branch, this branch leaves both files in place.
        if (!segmentationAvailable) {
            owner.fail("unavailable", "The photo could not be prepared.");
            return;
        }

        BackgroundRemovalReceiver receiver = new BackgroundRemovalReceiver(
                owner,
                requestId,
                output,
                expectedToken,
                handler
        );
        // The timeout is stored on the owner and posted before the service starts, so it is armed
        // even if the service never replies.
        owner.pendingTimeout = new TimeoutRunnable(owner, requestId, 0);
        handler.postDelayed(owner.pendingTimeout, 45_000L);
        try {
            // Only file names are passed, not paths. The receiver carries the output file, request
            // id, token and handler for the reply.
            Intent serviceIntent = new Intent(context, AndroidPhotoSegmentationService.class)
                    .putExtra("input", input.getName())
                    .putExtra("output", output.getName())
                    .putExtra("receiver", receiver);
            context.startService(serviceIntent);
        } catch (Exception startException) {
            owner.fail("unavailable", "Background removal is unavailable. You can still use the original photo.");
        }
    }
}
