package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The options a LiteRT model is compiled with (LiteRT's CompiledModel.Options): the accelerators
 * asked for, the metadata tags passed to the native compile call (none when null) and the CPU
 * options.
 */
public final class ModelOptions {
    public final Set backends;
    public MetadataSource metadata;
    public Object cpuOptions;

    public ModelOptions(Backend... backends) {
        this.backends = new LinkedHashSet(Arrays.asList(backends));
    }
}
