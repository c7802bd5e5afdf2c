package unnamed;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.Config.OptionPriority;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * CameraX's OptionsBundle: a set of config options, read by option under the names ForwardingStore
 * forwards (retrieveOption reads with or without a fallback, retrieveOptionWithPriority at a priority,
 * getOptionPriority and getPriorities tell the priorities). One priority level is kept, OPTIONAL.
 * CameraX's copies (ContextHolder, CaptureRequestApplier, ProfileDefaults) make and read them; the
 * app (CameraStartTask) builds one too.
 */
public class Holder implements OptionsConfig {
    public static final Holder EMPTY = new Holder(new LinkedHashMap());

    // Option to value.
    public final Map values;

    public Holder(Map values) {
        this.values = values;
    }

    // A copy of the options of source.
    public static Holder from(Holder source) {
        return new Holder(new LinkedHashMap(source.values));
    }

    @Override
    public boolean containsOption(Option option) {
        return this.values.containsKey(option);
    }

    @Override
    public OptionPriority getOptionPriority(Option option) {
        return OptionPriority.OPTIONAL;
    }

    // The value of option, or valueIfMissing when it is not set; nothing is stored.
    @Override
    public Object retrieveOption(Option option, Object valueIfMissing) {
        return this.values.containsKey(option) ? this.values.get(option) : valueIfMissing;
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(this.values.keySet());
    }

    @Override
    public Object retrieveOption(Option option) {
        return this.values.get(option);
    }

    // The priorities option is set at: OPTIONAL when it is set.
    @Override
    public Set getPriorities(Option option) {
        return this.values.containsKey(option) ? Collections.singleton(OptionPriority.OPTIONAL) : Collections.emptySet();
    }

    // The value of option at priority: the one value kept.
    @Override
    public Object retrieveOptionWithPriority(Option option, OptionPriority priority) {
        return this.values.get(option);
    }
}
