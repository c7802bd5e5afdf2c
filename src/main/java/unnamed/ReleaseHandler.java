package unnamed;

/**
 * Releases results of an image pipeline through its producer sequences (TaskRunnable kind 6).
 */
public final class ReleaseHandler {
    public final ImageRequestHandle.Producers producers;

    public ReleaseHandler(ImageRequestHandle.Producers producers) {
        this.producers = producers;
    }

    public ImageRequestHandle.Producers factory() {
        return producers;
    }
}
