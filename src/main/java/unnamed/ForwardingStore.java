/*
 * Gives every OptionsConfig read a default that forwards to delegate(). An implementer supplies
 * only delegate() and overrides just the lookups it wants to change. Option checks, priority
 * queries, option listing, matcher-based searches and value retrieval, with or without a fallback
 * or a priority, all pass straight through. No result is filtered or cached on the way.
 */
package unnamed;

import java.util.Set;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.Config.OptionPriority;

public interface ForwardingStore extends OptionsConfig {
    @Override
    default boolean containsOption(Option option) {
        return this.delegate().containsOption(option);
    }

    @Override
    default OptionPriority getOptionPriority(Option option) {
        return this.delegate().getOptionPriority(option);
    }

    @Override
    default void findOptions(ActionDispatcher matcher) {
        this.delegate().findOptions(matcher);
    }

    @Override
    default Object retrieveOption(Option option, Object valueIfMissing) {
        return this.delegate().retrieveOption(option, valueIfMissing);
    }

    @Override
    default Set listOptions() {
        return this.delegate().listOptions();
    }

    @Override
    default Object retrieveOption(Option option) {
        return this.delegate().retrieveOption(option);
    }

    @Override
    default Set getPriorities(Option option) {
        return this.delegate().getPriorities(option);
    }

    @Override
    default Object retrieveOptionWithPriority(Option option, OptionPriority priority) {
        return this.delegate().retrieveOptionWithPriority(option, priority);
    }

    /**
     * Each forwarding method calls this again, and nothing keeps its result between calls.
     */
    OptionsConfig delegate();
}
