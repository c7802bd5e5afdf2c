package unnamed;

/** What a CameraX library copy tells once a picture given to SaveTarget.saveAt is saved (PhotoSaveTask kind 2). */
public interface SaveCallback {
}
