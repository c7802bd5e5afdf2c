package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * kotlin's setOf(element) under the name CurrencyBindingHandler calls it by.
 */
public final class SetFactory {
    private SetFactory() {
    }

    public static Set setOf(Object item) {
        return Collections.singleton(item);
    }
}
