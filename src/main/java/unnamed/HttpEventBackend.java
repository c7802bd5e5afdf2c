package unnamed;

/**
 * datatransport's CCT backend over HTTP: it decorates an event before it is stored (DispatchTask kind
 * 14). It adds nothing here.
 */
public final class HttpEventBackend implements EventBackend {
    public EventRecord decorate(EventRecord event) {
        return event;
    }
}
