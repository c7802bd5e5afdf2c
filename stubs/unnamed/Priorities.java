package unnamed;

/**
 * Stand-in for datatransport's PriorityMapping: the code a priority is stored under.
 */
public final class Priorities {
    private Priorities() {
    }

    public static int code(EventPriority priority) {
        return priority.ordinal();
    }
}
