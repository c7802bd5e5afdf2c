package unnamed;

/** CameraX's ProcessingRequest as the capture node reads it: the id of the capture request. */
public final class NodeRequest {
    public final int requestId;

    public NodeRequest(int requestId) {
        this.requestId = requestId;
    }
}
