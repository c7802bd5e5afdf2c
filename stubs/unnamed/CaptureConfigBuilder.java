package unnamed;

import androidx.camera.core.impl.Config.Option;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for CameraX's CaptureConfig.Builder as CaptureRequestApplier fills it: surfaces, options,
 * template, callbacks and tags.
 */
public final class CaptureConfigBuilder {
    public final Set surfaces = new HashSet();
    public MutableOptions implementationOptions = MutableOptions.create();
    public int templateType = -1;
    public final List cameraCaptureCallbacks = new ArrayList();
    public final TagBundle tagBundle = MutableTagBundle.create();

    public void addAllCaptureCallbacks(Collection callbacks) {
        this.cameraCaptureCallbacks.addAll(callbacks);
    }

    public void addCaptureCallback(CaptureCallbackWrapper callback) {
        this.cameraCaptureCallbacks.add(callback);
    }

    // Sets each option of requestOptions on top of the options set so far.
    public void addImplementationOptions(CaptureRequestOptions requestOptions) {
        Iterator iterator = requestOptions.options.listOptions().iterator();
        while (iterator.hasNext()) {
            Option option = (Option) iterator.next();
            this.implementationOptions.insert(option, requestOptions.options.retrieveOption(option));
        }
    }
}
