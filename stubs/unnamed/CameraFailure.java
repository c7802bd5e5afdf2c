package unnamed;

/**
 * Stand-in for kotlinx's NodeList, a job's list of handlers, under the name EmptyState's copy gives it.
 * No members here.
 */
public final class CameraFailure {
}
