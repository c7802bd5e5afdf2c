package unnamed;

/**
 * The collection screen's settings as CollectionPreferences holds them: the sort order (a String).
 */
public final class CollectionState {
    public final StateHolder sortOrder;

    public CollectionState(String sortOrder) {
        this.sortOrder = new StateHolder(sortOrder);
    }
}
