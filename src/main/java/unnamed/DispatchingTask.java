/*
 * A ClickCallback whose get() runs one of seven actions chosen by value. target and kind serve as
 * the receiver and argument, cast to the types that case expects. Cases 0 to 5 return Unit; any
 * other value checks camera stream use cases and returns a Boolean. A value paired with objects of
 * the wrong types fails with ClassCastException only when get() runs.
 */
package unnamed;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.galmedex.bulkbuildr_mobile.collectr.CollectrShowcaseActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class DispatchingTask implements ClickCallback {
    public final int value;
    public final Object target;
    public final Object kind;

    /**
     * value picks the case in get(); anything outside 0 to 5 goes to the stream use-case check.
     */
    public DispatchingTask(Object target, int value, Object kind) {
        this.value = value;
        this.target = target;
        this.kind = kind;
    }

    @Override // unnamed.ClickCallback
    public final Object get() {
        switch (this.value) {
            // Sends a close-request event for the controller in kind to the host's channel.
            case 0:
                ((CameraHost) this.target).trySend(new RequestCloseEvent((ActiveCameraController) this.kind));
                return Unit.INSTANCE;
            // Cases 1 and 3 do the same thing; case 2 reaches the same call through a CameraMgr's
            // camera manager.
            case 1:
                ((CameraManager) this.target).unregisterAvailabilityCallback((ManagerCallback) this.kind);
                return Unit.INSTANCE;
            case 2:
                ((CameraMgr) this.target).cameraManager.unregisterAvailabilityCallback((ManagerCallback) this.kind);
                return Unit.INSTANCE;
            case 3:
                ((CameraManager) this.target).unregisterAvailabilityCallback((ManagerCallback) this.kind);
                return Unit.INSTANCE;
            case 4: {
                // Writes the showcase JSON to the cache dir and returns its file name as the result.
                CollectrShowcaseActivity activity = (CollectrShowcaseActivity) this.target;
                JSONObject payload = (JSONObject) this.kind;
                int backgroundColor = CollectrShowcaseActivity.BACKGROUND_COLOR;
                LinkedHashMap pending = RequestIdRegistry.pending;
                String requestId = activity.requestId;
                // requestId must be set before this runs, or the uninitialised-field error is
                // thrown.
                if (requestId == null) {
                    Equality.throwUninitialized("requestId");
                    throw null;
                }
                // A request no longer registered ends the activity without setting a result.
                if (!RequestIdRegistry.isRegistered(requestId)) {
                    activity.finish();
                } else {
                    try {
                        String json = payload.toString();
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = json.getBytes(charset);
                        // Caps the UTF-8 payload at 20,000,000 bytes. A larger one throws, the
                        // catch below shows the error, and the activity stays open.
                        if (bytes.length <= 20000000) {
                            File cacheDir = activity.getCacheDir();
                            String currentRequestId = activity.requestId;
                            if (currentRequestId == null) {
                                Equality.throwUninitialized("requestId");
                                throw null;
                            }
                            // Example: request id "abc" gives "capture-abc.json"; a second write
                            // for the same id overwrites it.
                            File file = new File(cacheDir, "capture-" + currentRequestId + ".json");
                            FileUtils2.writeBytes(file, bytes);
                            // -1 is Activity.RESULT_OK. Only the file name is returned, so the
                            // caller must resolve it against this app's cache directory.
                            activity.setResult(-1, new Intent().putExtra("capture_file", file.getName()));
                            activity.finish();
                        } else {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } catch (Exception e) {
                        // Serialisation, size and write failures all end here; the activity stays
                        // open showing the message.
                        activity.showError("This portfolio could not be prepared. Try again.");
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((CallbackInterface) this.target).apply(((FlowHolder) this.kind).value);
                return Unit.INSTANCE;
            default: {
                CameraDeviceInfo deviceInfo = (CameraDeviceInfo) this.target;
                List streams = (List) this.kind;
                Characteristics characteristics = deviceInfo.characteristics;
                // The stream use-case key exists only from API 33, so older devices report no
                // support.
                if (Build.VERSION.SDK_INT < 33) {
                    return Boolean.FALSE;
                }
                CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                long[] useCases = (long[]) ((KeyedCharacteristics) characteristics).get(key);
                // A device that lists no use cases counts as unsupported, even for an empty stream
                // list.
                if (useCases != null && useCases.length != 0) {
                    HashSet supported = new HashSet();
                    for (long useCase : useCases) {
                        supported.add(Long.valueOf(useCase));
                    }
                    // True only when every requested stream's use case is supported.
                    boolean allSupported;
                    // An empty stream list gives true once the device lists at least one use case.
                    Iterator it = streams.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            allSupported = true;
                            break;
                        }
                        if (!supported.contains(Long.valueOf(((StreamHolder) it.next()).spec.streamUseCase.value))) {
                            allSupported = false;
                            break;
                        }
                    }
                    return allSupported;
                }
                return Boolean.FALSE;
            }
        }
    }
}
