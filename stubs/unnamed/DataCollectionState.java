package unnamed;

/**
 * Stand-in for Firebase's data-collection setting: whether automatic data collection is on.
 */
public final class DataCollectionState {
    public boolean enabled;
}
