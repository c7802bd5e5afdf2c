package unnamed;

import java.util.Set;

public interface ForwardingStore extends Context3 {
    @Override
    default boolean containsKey(StoreKey order) {
        return this.delegate().containsKey(order);
    }

    @Override
    default StoreEntry getEntry(StoreKey order) {
        return this.delegate().getEntry(order);
    }

    @Override
    default void accept(ActionDispatcher dispatcher) {
        this.delegate().accept(dispatcher);
    }

    @Override
    default Object put(StoreKey order, Object payload) {
        return this.delegate().put(order, payload);
    }

    @Override
    default Set keySet() {
        return this.delegate().keySet();
    }

    @Override
    default Object get(StoreKey order) {
        return this.delegate().get(order);
    }

    @Override
    default Set keysOf(StoreKey order) {
        return this.delegate().keysOf(order);
    }

    @Override
    default Object putIfAbsent(StoreKey order, StoreEntry envelope) {
        return this.delegate().putIfAbsent(order, envelope);
    }

    Context3 delegate();
}
