package unnamed;

/**
 * Stand-in for Play services' Continuation of a task, under its R8 name.
 */
public interface og {
    Object l(e04 task);
}
