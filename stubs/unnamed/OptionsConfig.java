package unnamed;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.Config.OptionPriority;
import java.util.Set;

/**
 * Stand-in for CameraX's Config, the options of a use case or a camera, under its method names, which
 * ForwardingStore forwards: retrieveOption (with or without a fallback), retrieveOptionWithPriority,
 * getOptionPriority and getPriorities (the priorities of an option), containsOption and listOptions.
 * Holder implements it.
 */
public interface OptionsConfig {
    boolean containsOption(Option option);

    OptionPriority getOptionPriority(Option option);

    Object retrieveOption(Option option, Object valueIfMissing);

    Set listOptions();

    Object retrieveOption(Option option);

    Set getPriorities(Option option);

    Object retrieveOptionWithPriority(Option option, OptionPriority priority);

    // Offers the options to a matcher (CameraX's findOptions); this stand-in holds none to offer.
    default void findOptions(ActionDispatcher matcher) {
    }
}
