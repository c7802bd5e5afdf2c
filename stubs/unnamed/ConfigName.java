package unnamed;

/**
 * Stand-in for the configuration name a DefaultsProvider is asked about. Only its type is used
 * here.
 */
public interface ConfigName {
}
