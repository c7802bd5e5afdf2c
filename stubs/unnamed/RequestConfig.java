package unnamed;

/**
 * Stand-in for the input config a camera-pipe request (Request) may carry.
 */
public interface RequestConfig {
}
