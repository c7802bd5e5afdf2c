package unnamed;

import androidx.camera.core.impl.Config.Option;

/**
 * Stand-in for the option matcher CaptureRequestApplier hands to a config: each option it is given
 * is copied with its value from source into the collector. kind tells which matcher it plays.
 */
public final class OptionCopier {
    public final OptionCollector collector;
    public final int kind;
    public final HasContext source;

    public OptionCopier(OptionCollector collector, int kind, HasContext source) {
        this.collector = collector;
        this.kind = kind;
        this.source = source;
    }

    public void copy(Option option) {
        this.collector.options.insert(option, this.source.retrieveOption(option, null));
    }
}
