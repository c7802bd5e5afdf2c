package unnamed;

public interface ResultListener extends sr0 {
    /**
     * Receives the owner together with the event being reported.
     */
    void notifyEvent(tr0 owner, KeyType event);
}
