package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.Config.Option;

/**
 * Stand-in for the option keys of CameraX's use-case configs that ContextHolder and ProfileDefaults
 * name through this interface: the priority (the one of HasContext) and the dynamic range.
 */
public interface Key {
    Option PRIORITY = HasContext.PRIORITY_OPTION;
    Option RANGE_OPTION = Option.create("useCase.dynamicRange", DynamicRange.class);
}
