package unnamed;

/**
 * Stand-in for the configuration a RenderSink is given; only its type is used.
 */
public final class RenderConfig {
}
