package unnamed;

import java.util.Map;

/**
 * Stand-in for a library callback that AppHelpers plays (a merged lambda): the default settings
 * for a configuration name.
 */
public interface DefaultsProvider {
    Map defaultSettings(ConfigName name);
}
