package unnamed;

/**
 * Watches a RegisteredItem and tells the listeners attached to it (DispatchTask kind 13).
 */
public interface ItemObserver {
    void attach(ItemListener listener);
}
