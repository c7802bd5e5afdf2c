/*
 * Turns a tap on the scanner preview into a focus and metering request on the bound camera. Only
 * an ACTION_UP on the holder the scanner currently uses, while the scanner is ready, triggers it.
 * The point comes from the preview's metering factory, and the request cancels itself after three
 * seconds.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import java.util.concurrent.TimeUnit;

public final class TapToFocusListener
        implements View.OnTouchListener {
    public final CardScanner scanner;
    public final PreviewHolder previewHolder;

    public TapToFocusListener(final CardScanner cardScanner, final PreviewHolder previewHolder) {
        this.scanner = cardScanner;
        this.previewHolder = previewHolder;
    }

    @Override
    public final boolean onTouch(
            final View view,
            final MotionEvent motionEvent
    ) {
        var holder = this.previewHolder;
        var vView = holder.view;
        var scanner = this.scanner;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && scanner.previewView == holder && scanner.isReady()) {
            final MeteringPoint meteringPoint = vView
                    .getMeteringPointFactory()
                    .createPoint(motionEvent.getX(), motionEvent.getY());

            final Camera cameraController = scanner.cameraController;
            // With no camera bound yet, focusing is skipped but the click is still reported.
            if (cameraController != null) {
                final CameraControl cameraControl = cameraController.getCameraControl();
                if (cameraControl != null) {
                    final var meteringActionBuilder = new FocusMeteringAction.Builder(meteringPoint);
                    meteringActionBuilder.setAutoCancelDuration(3000L, TimeUnit.MILLISECONDS);
                    final var focusMeteringAction = meteringActionBuilder.build();
                    cameraControl.startFocusAndMetering(focusMeteringAction);
                }
            }

            // onTouch returns true for every event, so performClick is called here by hand to keep
            // click handling and accessibility working.
            vView.performClick();
        }

        return true;
    }
}
