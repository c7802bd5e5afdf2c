package unnamed;

/**
 * An image request of an image pipeline (TaskRunnable kind 5); only its type is used.
 */
public final class ImageRequest {
}
