package unnamed;

/**
 * Stand-in for datatransport's Priority; Priorities.code stores each by its place here.
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
