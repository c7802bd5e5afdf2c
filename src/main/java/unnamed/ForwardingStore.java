package unnamed;

import java.util.Set;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.Config.OptionPriority;

public interface ForwardingStore extends Context3 {
    @Override
    default boolean containsKey(Option order) {
        return this.delegate().containsKey(order);
    }

    @Override
    default OptionPriority getEntry(Option order) {
        return this.delegate().getEntry(order);
    }

    @Override
    default void accept(ActionDispatcher dispatcher) {
        this.delegate().accept(dispatcher);
    }

    @Override
    default Object put(Option order, Object payload) {
        return this.delegate().put(order, payload);
    }

    @Override
    default Set keySet() {
        return this.delegate().keySet();
    }

    @Override
    default Object get(Option order) {
        return this.delegate().get(order);
    }

    @Override
    default Set keysOf(Option order) {
        return this.delegate().keysOf(order);
    }

    @Override
    default Object putIfAbsent(Option order, OptionPriority envelope) {
        return this.delegate().putIfAbsent(order, envelope);
    }

    Context3 delegate();
}
