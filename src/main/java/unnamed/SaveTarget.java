package unnamed;

/**
 * Where a CameraX library copy hands a taken picture to be saved (PhotoSaveTask kinds 2 and 3): at a
 * time, with its save callback or with the frame's metadata.
 */
public interface SaveTarget {
    void saveAt(SaveItem item, long timestamp, SaveCallback callback);

    void saveWithMetadata(SaveItem item, long timestamp, FrameMetadata metadata);
}
