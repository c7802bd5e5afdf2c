package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.MutableConfig;

/**
 * CameraX's use case builders as the app's camera code makes them (R8 merged them): kind 1 builds a
 * Preview, kind 0 an ImageCapture. config holds the builder's options; the use case is built from them.
 */
public final class UseCaseBuilder {
    public final int kind;
    public final Object builder;
    public final MutableConfig config;

    public UseCaseBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                Preview.Builder preview = new Preview.Builder();
                this.builder = preview;
                this.config = preview.getMutableConfig();
                break;
            }
            default: {
                ImageCapture.Builder capture = new ImageCapture.Builder();
                this.builder = capture;
                this.config = capture.getMutableConfig();
                break;
            }
        }
    }

    // Kind 1: the Preview its options describe.
    public Preview build() {
        return ((Preview.Builder) builder).build();
    }

    // Kind 0: the ImageCapture its options describe.
    public ImageCapture buildImageCapture() {
        return ((ImageCapture.Builder) builder).build();
    }
}
