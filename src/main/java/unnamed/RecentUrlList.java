package unnamed;

/**
 * The links the app was opened with (VIEW intents), newest last, as MainActivity.handleIntent
 * records them; observer (a pair whose value is a ClickCallback) is told of every accepted link.
 * It is also the sink that feeds them to Dart: on teardown it is closed and its observer dropped.
 * All access is under this object's monitor.
 */
public final class RecentUrlList {
    public final BoundedDeque urls;
    public Object observer;
    public boolean closed;

    public RecentUrlList(int capacity) {
        this.urls = new BoundedDeque(capacity);
    }

}
