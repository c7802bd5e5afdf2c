/*
 * Builds one shared ContextHolder of default options at class load: priority 2, ratio 0, a
 * resolution preference from the default size strategy and rule, the flag set true and the default
 * range setting.
 */
package unnamed;

import androidx.camera.core.impl.Config.Option;

public final class ProfileDefaults {
    public static final ContextHolder defaults;

    static {
        SizeStrategy strategy = SizeStrategy.DEFAULT;
        ResolutionRule rule = ResolutionRule.DEFAULT;
        ResolutionPreference preference = new ResolutionPreference(strategy, rule);
        ConfigBuilder builder = new ConfigBuilder(1);
        Option priorityKey = HasContext.PRIORITY_OPTION;
        Integer n = 2;
        MutableOptions options = builder.options;
        // Every option is inserted into the builder's MutableOptions, which Holder.from then turns
        // into the holder kept in defaults.
        options.insert(priorityKey, n);
        options.insert(HasValue.RATIO_OPTION, 0);
        options.insert(HasValue.SELECTOR_OPTION, preference);
        options.insert(HasContext.FLAG_OPTION, Boolean.TRUE);
        options.insert(Key.RANGE_OPTION, RangeSetting.DEFAULT);
        defaults = new ContextHolder(Holder.from(options));
    }
}
