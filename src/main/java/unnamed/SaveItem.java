package unnamed;

/** A taken picture that a CameraX library copy saves through SaveTarget (PhotoSaveTask kinds 2 and 3). */
public interface SaveItem {
}
