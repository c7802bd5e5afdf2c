package unnamed;

/**
 * Stand-in for the frame a RenderSink begins, ends and measures; only its type is used.
 */
public final class Frame {
}
