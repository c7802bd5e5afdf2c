package unnamed;

/**
 * Stand-in for datatransport's SynchronizationGuard.CriticalSection, under its R8 name.
 */
public interface fk1 {
    Object d();
}
