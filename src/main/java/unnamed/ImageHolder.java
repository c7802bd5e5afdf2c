package unnamed;

import kotlin.reflect.KClass;

public final class ImageHolder implements qf0 {
    public final FrameMetadata image;

    public ImageHolder(FrameMetadata frameMetadata, SessionBinding sessionBinding) {
        this.image = frameMetadata;
        // Fails fast with NullPointerException when frameMetadata is null.
        frameMetadata.getClass();
        // The frame number is read and discarded; a null captureResult throws here.
        frameMetadata.captureResult.getFrameNumber();
    }

    @Override
    public final Object processNode(KClass node) {
        return null;
    }

    @Override
    public final FrameMetadata getImage() {
        return this.image;
    }
}
