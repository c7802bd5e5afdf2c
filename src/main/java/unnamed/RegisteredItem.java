package unnamed;

/**
 * An item kept in a list by id, with the observer that watches it, if any (DispatchTask kind 13).
 */
public interface RegisteredItem {
    String id();

    ItemObserver observer();
}
