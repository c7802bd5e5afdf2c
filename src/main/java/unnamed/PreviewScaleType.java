package unnamed;

/**
 * CameraX camera-view's PreviewView.ScaleType: how the preview is fitted into its view.
 */
public enum PreviewScaleType {
    FILL_START,
    FILL_CENTER,
    FILL_END,
    FIT_START,
    FIT_CENTER,
    FIT_END
}
