package unnamed;

/**
 * Stand-in for the two resources that BackgroundTaskCoroutine (kind 9) stops, first then second; either
 * may be null.
 */
public final class ResourcePair {
    public final Resource first;
    public final Resource second;

    public ResourcePair(Resource first, Resource second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A resource that can be stopped.
     */
    public interface Resource {
        void stop();
    }
}
