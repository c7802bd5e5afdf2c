package unnamed;

/**
 * The job that collects a flow for a PipePresenceSource; cancelled through Jobs.
 */
public final class CollectionJob {
    public volatile boolean cancelled;
}
