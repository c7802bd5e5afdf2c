package unnamed;

import androidx.camera.core.impl.Config.Option;
import java.util.Iterator;

/**
 * Stand-in for CameraX's UseCaseConfig: a use case's config, read through the options it holds
 * (context()). ContextHolder implements it; CaptureRequestApplier reads one.
 */
public interface HasContext {
    // The use case's surface occupancy priority.
    Option PRIORITY_OPTION = Option.create("useCase.priority", Integer.class);
    // The flag ProfileDefaults sets for a preview.
    Option FLAG_OPTION = Option.create("useCase.flag", Boolean.class);
    // The default capture config of the use case.
    Option CAPTURE_CONFIG_OPTION = Option.create("useCase.captureConfig", CaptureConfig.class);

    OptionsConfig context();

    int priority();

    default Object get(Option option) {
        return context().retrieveOption(option);
    }

    // The value of option, or valueIfMissing when it is not set.
    default Object retrieveOption(Option option, Object valueIfMissing) {
        OptionsConfig options = context();
        return options.containsOption(option) ? options.retrieveOption(option) : valueIfMissing;
    }

    // Hands each option that is set to copier.
    default void visitOptions(OptionCopier copier) {
        Iterator iterator = context().listOptions().iterator();
        while (iterator.hasNext()) {
            copier.copy((Option) iterator.next());
        }
    }
}
