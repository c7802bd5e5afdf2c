package unnamed;

/** A result waiting to be delivered (BridgeHandler.deliver kinds 20 and 21). */
public interface PendingResult {
    void complete(Object result);
}
