package unnamed;

/**
 * Stand-in for a CameraX use-case config builder (ProfileDefaults builds the preview defaults with
 * one): the options set so far. kind tells which use case it builds for.
 */
public final class ConfigBuilder {
    public final int kind;
    public final MutableOptions options = MutableOptions.create();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
