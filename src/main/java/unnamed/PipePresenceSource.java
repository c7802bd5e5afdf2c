package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows which cameras camera-pipe reports present, through a collection job while collecting
 * (TaskRunnable kind 9 stops it).
 */
public final class PipePresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public CollectionJob collectionJob;
}
