package unnamed;

import java.util.HashSet;

/**
 * A handle on an image request in an image pipeline (TaskRunnable kinds 5 and 7).
 */
public final class ImageRequestHandle {
    public final Pipeline pipeline;

    public ImageRequestHandle(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public Pipeline pipeline() {
        return pipeline;
    }

    // The image pipeline: the producers its requests run through.
    public static final class Pipeline {
        public final Producers producers = new Producers();

        public Producers producers() {
            return producers;
        }
    }

    // The producer sequences of a pipeline; an incomplete request is produced again.
    public static final class Producers {
        public final HashSet incomplete = new HashSet();

        public synchronized void markIncomplete(ImageRequest request) {
            incomplete.add(request);
        }

        public synchronized void release(CloseableResult result) {
            result.close();
        }
    }
}
