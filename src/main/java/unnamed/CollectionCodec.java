package unnamed;

import java.util.Set;

/**
 * kotlin's setOf(vararg) under the name CurrencyBindingHandler calls it by; ListUtils holds it.
 */
public final class CollectionCodec {
    private CollectionCodec() {
    }

    public static Set toSet(Object[] items) {
        return ListUtils.toSet(items);
    }
}
