package unnamed;

/**
 * The future of a surface's release (TaskRunnable2's default kind); only its type is used.
 */
public final class SurfaceFuture {
}
