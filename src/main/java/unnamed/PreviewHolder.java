package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import io.flutter.plugin.platform.PlatformView;

/**
 * The scanner preview platform view (bulkbuildr/scanner_preview) for one account's scanner session: a
 * container holding the camera preview, which taps focus. Made, it becomes the scanner's preview view;
 * each layout change retries binding the camera, which needs a laid-out view.
 */
public final class PreviewHolder implements PlatformView, View.OnLayoutChangeListener {
    public final CardScanner scanner;
    public final String accountId;
    public final String scannerId;
    public final FrameLayout container;
    public final PreviewView view;

    public PreviewHolder(Context context, CardScanner scanner, String accountId, String scannerId) {
        this.scanner = scanner;
        this.accountId = accountId;
        this.scannerId = scannerId;
        this.container = new FrameLayout(context);
        this.view = new PreviewView(context);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnTouchListener(new TapToFocusListener(scanner, this));
        container.addOnLayoutChangeListener(this);
        scanner.previewView = this;
        scanner.mainHandler.post(scanner.refreshRunnable);
    }

    // The platform view's Android view.
    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        scanner.mainHandler.post(scanner.refreshRunnable);
    }

    // Stops serving the scanner: it no longer binds the camera to this view.
    public void detach() {
        if (scanner.previewView == this) {
            scanner.previewView = null;
        }
    }

    // The platform view is gone: detaches and drops its listeners.
    @Override
    public void dispose() {
        detach();
        container.removeOnLayoutChangeListener(this);
        view.setOnTouchListener(null);
    }
}
