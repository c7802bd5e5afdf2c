package unnamed;

/** Where a delivered result goes (BridgeHandler.deliver, other kinds). */
public interface ResultSink {
    void complete(Object result);
}
