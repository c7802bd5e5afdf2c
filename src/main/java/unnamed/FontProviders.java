package unnamed;

import android.content.Context;

/**
 * emoji2's DefaultEmojiCompatConfig: the config of the system's downloadable emoji font provider.
 * This build has no such provider, so there is none (DispatchTask kind 19 then reports the failure).
 */
public final class FontProviders {
    private FontProviders() {
    }

    public static FontConfig create(Context context) {
        return null;
    }
}
