package unnamed;

/**
 * emoji2's FontRequestEmojiCompatConfig: the loader of its emoji metadata (DispatchTask kind 19).
 */
public final class FontConfig {
    public final FontMetadataLoader loader;

    public FontConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
