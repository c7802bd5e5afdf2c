package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.io.File;

/**
 * The full-screen camera dialog that photographs one Binder page (TaskRunnable2 kind 4 builds it,
 * TaskRunnable kind 0 starts its camera): the preview, a Cancel and a Light button, a status line and
 * the shutter. The photo is written to file; the dialog then closes and reports the file, or no file
 * and the reason, to its callback, once. PhotoUploadManager keeps it as the dialog to close when the
 * capture is cancelled.
 */
public final class DialogHandle implements ImageCapture.OnImageSavedCallback {
    public final Activity activity;
    public final File file;
    public final int pageNumber;
    public final AccountCheck accountCheck;
    public final ResultHandler callback;
    public final DeferredAction cancelAction;
    public final Dialog dialog;
    public final DisplayHolder previewView;
    public TextView statusView;
    public View shutter;
    // Set once the dialog has closed; the camera start (TaskRunnable kind 0) then stops.
    public boolean cancelled;
    public boolean torchOn;
    public ProcessCameraProvider cameraProvider;
    public Preview preview;
    public ImageCapture imageCapture;
    public Camera camera;

    public DialogHandle(Activity activity, File file, int pageNumber, AccountCheck accountCheck,
            ResultHandler callback, DeferredAction cancelAction) {
        this.activity = activity;
        this.file = file;
        this.pageNumber = pageNumber;
        this.accountCheck = accountCheck;
        this.callback = callback;
        this.cancelAction = cancelAction;
        this.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.previewView = new DisplayHolder(activity);
    }

    // value density-independent pixels in pixels.
    public int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    // A text button of the toolbar.
    public View button(String text, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16.0f);
        button.setTextColor(-1);
        button.setGravity(17);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        button.setClickable(true);
        button.setFocusable(true);
        button.setOnClickListener(listener);
        return button;
    }

    // The Cancel button: the capture is cancelled through the manager, and the dialog closes.
    public void cancel() {
        cancelAction.invoke();
        dismiss(null, null);
    }

    // The Light button: turns the camera's torch on or off, when it has one.
    public void toggleLight() {
        if (cancelled || camera == null || !camera.getCameraInfo().hasFlashUnit()) {
            return;
        }
        torchOn = !torchOn;
        camera.getCameraControl().enableTorch(torchOn);
    }

    // The shutter: writes the photo to file, while the capture is still the account's.
    public void takePicture() {
        if (cancelled || imageCapture == null) {
            return;
        }
        if (!((Boolean) accountCheck.invoke())) {
            dismiss(null, "Your account changed.");
            return;
        }
        shutter.setEnabled(false);
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                activity.getMainExecutor(), this);
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults results) {
        dismiss(file, null);
    }

    // A failed shot leaves the dialog open, and the shutter can be pressed again.
    @Override
    public void onError(ImageCaptureException error) {
        if (!cancelled && shutter != null) {
            shutter.setEnabled(true);
        }
    }

    // Closes the dialog and the camera, then reports the photo (or null and the reason), once.
    public void dismiss(File photo, String message) {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (cameraProvider != null) {
            if (preview != null) {
                cameraProvider.unbind(preview);
            }
            if (imageCapture != null) {
                cameraProvider.unbind(imageCapture);
            }
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        callback.onFileResult(photo, message);
    }
}
