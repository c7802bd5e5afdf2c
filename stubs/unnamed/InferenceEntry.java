package unnamed;

/**
 * Stand-in for an ML Kit logging message type that AppHelpers registers an encoder for. Only its
 * class is used here.
 */
public final class InferenceEntry {
}
