/*
 * Fills a capture config builder from a context's options. A capture config stored in the context,
 * if any, supplies the starting template type, callbacks, implementation options, tags and
 * surfaces. Context options then override the template type and may add one wrapped session
 * capture callback. Last, a visit over the context collects selected options, which are added to
 * the builder as capture request options.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.camera.core.impl.Config.Option;

public class CaptureRequestApplier {
  public static final CaptureRequestApplier INSTANCE = new CaptureRequestApplier();

  public void apply(HasContext ctx, CaptureConfigBuilder captureRequestBuilder) {
    // Null when the context holds no capture config, which leaves the builder's callbacks, tags
    // and surfaces as they were.
    CaptureConfig previousOptions =
        (CaptureConfig) ctx.retrieveOption(HasContext.CAPTURE_CONFIG_OPTION, null);
    // Used as the builder's implementation options when no previous config replaces it.
    Holder priority = Holder.EMPTY;

    // Builds an empty capture config; its template type of -1 is the fallback
    Option captureOption = CaptureConfig.CAPTURE_OPTION;
    HashSet surfaceSet = new HashSet<>();
    MutableOptions mutableOptions = MutableOptions.create();
    ArrayList callbackList = new ArrayList<>();
    TagBundle tagBundle = MutableTagBundle.create();
    ArrayList surfaces = new ArrayList<>(surfaceSet);
    Holder emptyOptions = Holder.from(mutableOptions);
    ArrayList callbacks = new ArrayList<>(callbackList);
    TagBundle emptyTags = TagBundle.EMPTY;
    ArrayMap copiedTagMap = new ArrayMap<>();
    ArrayMap tags = tagBundle.tags;
    for (String key : (Set<String>) tags.keySet()) {
      copiedTagMap.put(key, tags.get(key));
    }
    TagBundle copiedTags = new TagBundle(copiedTagMap);
    // Stays -1 unless a previous config supplies one, and serves as the default for the template
    // option lookup below.
    int templateType = -1;
    new CaptureConfig(surfaces, emptyOptions, -1, callbacks, copiedTags);

    if (previousOptions != null) {
      templateType = previousOptions.templateType;
      captureRequestBuilder.addAllCaptureCallbacks((Collection) previousOptions.cameraCaptureCallbacks);
      priority = previousOptions.implementationOptions;
      TagBundle previousTags = previousOptions.tagBundle;
      ((MutableTagBundle) captureRequestBuilder.tagBundle).tags.putAll((Map) previousTags.tags);
      List previousSurfaces = Collections.unmodifiableList(previousOptions.surfaces);
      // The builder keeps surfaces in a HashSet, so a surface it already holds is not added twice.
      for (ManagedSurface surface : (List<ManagedSurface>) previousSurfaces) {
        ((HashSet) captureRequestBuilder.surfaces).add(surface);
      }
    }
    // Replaces, not merges, the builder's implementation options with a mutable copy of the
    // previous config's options or of the empty holder.
    captureRequestBuilder.implementationOptions = MutableOptions.from(priority);

    new CameraOptions(ctx);
    // The context's template option wins over the previous config: previous template 1 and no
    // option gives 1, while no previous config and no option gives -1.
    Object template = ctx.retrieveOption(CameraOptions.TEMPLATE_TYPE_OPTION, templateType);
    captureRequestBuilder.templateType = ((Number) template).intValue();

    CameraCaptureSession.CaptureCallback callback =
        (CameraCaptureSession.CaptureCallback)
            ctx.retrieveOption(CameraOptions.SESSION_CAPTURE_CALLBACK_OPTION, null);
    // Only one callback is added, and only when the context sets it; it is wrapped before the
    // builder sees it.
    if (callback != null) {
      captureRequestBuilder.addCaptureCallback(new CaptureCallbackWrapper(callback));
    }

    // Copies the matching options of the context into the request options
    OptionCollector collector = new OptionCollector(1);
    // Each option of the context is visited; the copier, built with the same 1 as the collector,
    // writes the options it selects into collector.options.
    ctx.visitOptions(new OptionCopier(collector, 1, ctx));
    Holder requestOptions = Holder.from(collector.options);
    // Runs after the visit, so the added request options hold whatever the visit collected.
    captureRequestBuilder.addImplementationOptions(new CaptureRequestOptions(requestOptions));
  }
}
