package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Firebase components' LazySet: providers added before it is resolved wait in pending; once resolved,
 * their values are added to it (TaskRunnable kind 13).
 */
public final class LazyCollection {
    public final HashSet pending = new HashSet();
    public Set resolved;
}
