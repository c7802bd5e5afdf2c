package unnamed;

/** A photo segmentation waiting for its result (BridgeHandler.deliver kind 11). */
public interface PendingSegmentation {
    void complete(Object result);
}
