/*
 * Reads the default flow concurrency once from a system property: 16 unless set, kept within 1 and
 * Integer.MAX_VALUE.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) SystemPropsKt.readLongProperty(
                "kotlinx.coroutines.flow.defaultConcurrency",
                16L,
                1L,
                Integer.MAX_VALUE
        );
    }

}
