package unnamed;

import android.content.Context;
import android.util.Rational;
import android.view.Display;
import android.widget.FrameLayout;
import androidx.camera.core.ViewPort;

/**
 * CameraX camera-view's PreviewView: the view a camera preview is drawn in. Its display and layout
 * listeners (DisplayChangeListener, LayoutChangeListener) redraw it; the app (TaskRunnable2) puts it
 * in the capture dialog.
 */
public class DisplayHolder extends FrameLayout {
    public DisplayHolder(Context context) {
        super(context);
    }

    // Draws the preview again, for the view's current size (after a display or layout change).
    public void redraw() {
        invalidate();
    }

    // The viewport of the view's size in the display's rotation; null before the view is laid out
    // on a display.
    public ViewPort getViewPort() {
        Display display = getDisplay();
        if (display == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        return new ViewPort.Builder(new Rational(getWidth(), getHeight()), display.getRotation()).build();
    }

    // How the preview is fitted into the view (the Binder-page camera dialog fills it, centred).
    public PreviewScaleType scaleType = PreviewScaleType.FILL_CENTER;

    public void setScaleType(PreviewScaleType scaleType) {
        this.scaleType = scaleType;
    }

    // The provider a Preview use case asks for the surface to draw on. This view has no surface of
    // its own for camera frames, so it declines each request.
    public androidx.camera.core.Preview.SurfaceProvider getSurfaceProvider() {
        return request -> request.willNotProvideSurface();
    }
}
