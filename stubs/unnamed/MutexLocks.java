package unnamed;

/**
 * Stand-in for the class that declares kotlinx's lockWithoutOwner, named as the owner of
 * LockWithoutOwnerFunction.
 */
public final class MutexLocks {
}
