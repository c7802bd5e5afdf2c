package unnamed;

import android.content.Context;

/**
 * emoji2's background font load (DefaultEmojiCompatConfig's loader): the context whose font provider
 * it asks (DispatchTask kind 19).
 */
public final class FontLoaderTask {
    public final Context context;

    public FontLoaderTask(Context context) {
        this.context = context;
    }
}
