/*
 * Callbacks fired when a FlowOptions entry is added or removed.
 */
package unnamed;

public interface ItemListener {
    void onItemAdded(FlowOptions entry);

    void onItemRemoved(FlowOptions entry);
}
