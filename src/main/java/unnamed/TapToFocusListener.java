package unnamed;

import android.view.MotionEvent;
import android.view.View;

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
        var vView = holder.display;
        var scanner = this.scanner;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && scanner.previewView == holder && scanner.isReady()) {
            final MeteringPoint meteringPoint = vView
                    .getMeteringPointFactory()
                    .createPoint(motionEvent.getX(), motionEvent.getY());

            final CameraController cameraController = scanner.cameraController;
            if (cameraController != null) {
                final CameraControl cameraControl = cameraController.getCameraControl();
                if (cameraControl != null) {
                    final var meteringActionBuilder = new MeteringAction(meteringPoint);
                    meteringActionBuilder.timeoutMs = 3000L;
                    final var focusMeteringAction = new MeteringAction(meteringActionBuilder);
                    ((CameraControlImpl) cameraControl).startFocusAndMetering(focusMeteringAction);
                }
            }

            vView.performClick();
        }

        return true;
    }
}
