package unnamed;

/**
 * Stand-in for kotlinx's NodeList, a job's list of handlers. No members here.
 */
public final class NodeList {
}
