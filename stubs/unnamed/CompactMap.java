package unnamed;

import java.util.AbstractMap;

/**
 * Stand-in for shaded Guava's ImmutableMap, which MapKeySetView reads with get().
 */
public abstract class CompactMap extends AbstractMap {
}
