package unnamed;

/**
 * The public vendor links that arrived for Dart (BridgeHandler kind 13): events holds them (a
 * HandlerHolder over an EventQueue) until Dart drains them; closed once the activity is destroyed.
 */
public final class VendorIngress {
    public final HandlerHolder events;
    public volatile boolean closed;

    public VendorIngress(HandlerHolder events) {
        this.events = events;
    }

    // The channel Dart drains on (a MethodChannel), cancelled by MainActivity on destroy.
    public Object job;

    // The recent links' observer (MainActivity): queues the newest recorded link for Dart's drain.
    // handleIntent calls it under the list's lock; the add takes the holder's lock, as the drain does.
    public Object offer(RecentUrlList links) {
        BoundedDeque urls = links.urls;
        synchronized (events) {
            ((EventQueue) events.target).add(urls.elementData[urls.wrapIndex(urls.head + urls.count - 1)]);
        }
        return kotlin.Unit.INSTANCE;
    }
}
