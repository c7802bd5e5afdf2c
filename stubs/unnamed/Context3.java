package unnamed;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.Config.OptionPriority;
import java.util.Set;

/**
 * Stand-in for CameraX's Config, the options of a use case or a camera, under the names that
 * ForwardingStore forwards: containsKey, get, put (a read with a fallback), putIfAbsent (a read at a
 * priority), getEntry and keysOf (the priorities of an option) and keySet. Holder implements it.
 */
public interface Context3 {
    boolean containsKey(Option option);

    OptionPriority getEntry(Option option);

    Object put(Option option, Object valueIfMissing);

    Set keySet();

    Object get(Option option);

    Set keysOf(Option option);

    Object putIfAbsent(Option option, OptionPriority priority);

    // Offers the options to a matcher (CameraX's findOptions); this stand-in holds none to offer.
    default void accept(ActionDispatcher matcher) {
    }
}
