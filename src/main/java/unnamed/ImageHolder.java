/*
 * Exposes frame metadata as FrameInfo. The session binding argument is not stored, and unwrapAs
 * returns null for every requested type.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class ImageHolder implements FrameInfo {
    public final FrameMetadata metadata;

    public ImageHolder(FrameMetadata frameMetadata, SessionBinding sessionBinding) {
        this.metadata = frameMetadata;
        // Dereferences the metadata and its capture result at construction, so a null in either
        // fails here rather than later.
        frameMetadata.getClass();
        frameMetadata.captureResult.getFrameNumber();
    }

    @Override
    public final Object unwrapAs(KClass type) {
        return null;
    }

    @Override
    public final FrameMetadata getMetadata() {
        return this.metadata;
    }
}
