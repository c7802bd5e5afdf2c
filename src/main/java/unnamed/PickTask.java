package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * The picked photo of a pickPhoto request. Kind 1 reads it on the picker's executor (at most 4 MiB,
 * the size removePhotoBackground takes); kind 0 answers on the main thread with {account_id, bytes},
 * unless a newer request or another account took over.
 */
public final class PickTask implements Runnable {
    public final PhotoPicker picker;
    // The picked Uri (kind 1), then its bytes or null when it could not be read (kind 0).
    public final Object source;
    public final int requestId;
    public final String accountId;
    public final int kind;

    public PickTask(PhotoPicker picker, Object source, int requestId, String accountId, int kind) {
        this.picker = picker;
        this.source = source;
        this.requestId = requestId;
        this.accountId = accountId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PhotoPicker picker = this.picker;
        switch (this.kind) {
            case 0: {
                byte[] bytes = (byte[]) this.source;
                if (picker.closed || picker.generation != this.requestId) {
                    return;
                }
                if (!Equality.areEqual(this.accountId, picker.accountProvider.get())) {
                    picker.fail("stale", "Your account changed. Choose the photo again.");
                } else if (bytes == null) {
                    picker.fail("invalid_image", "Invalid photo selection.");
                } else {
                    Map result = MapsKt.mapOf(new KeyValuePair("account_id", this.accountId), new KeyValuePair("bytes", bytes));
                    picker.complete(result);
                }
                return;
            }
            default: {
                byte[] bytes = null;
                try (InputStream input = picker.activity.getContentResolver().openInputStream((Uri) this.source)) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while (input != null && (read = input.read(buffer)) >= 0 && output.size() <= 4194304) {
                        output.write(buffer, 0, read);
                    }
                    // An empty photo, or one over 4 MiB (4,194,304 bytes), is refused.
                    if (input != null && output.size() != 0 && output.size() <= 4194304) {
                        bytes = output.toByteArray();
                    }
                } catch (Exception ignored) {
                }
                picker.mainHandler.post(new PickTask(picker, bytes, this.requestId, this.accountId, 0));
            }
        }
    }
}
