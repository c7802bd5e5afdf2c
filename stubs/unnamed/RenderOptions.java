package unnamed;

/**
 * Stand-in for the options a RenderSink is attached with; only its type is used.
 */
public final class RenderOptions {
}
