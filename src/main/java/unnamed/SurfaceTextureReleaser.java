/*
 * Receives a SurfaceRequest result and tears down one texture-backed surface: it detaches the
 * frame listener, releases the SurfaceTexture and its Surface, then lowers the owner's pending
 * count and lets the owner release itself once idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;

public final class SurfaceTextureReleaser
implements FlowOptions {
    public final TextureOwner owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceTextureReleaser(TextureOwner textureOwner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = textureOwner;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object object) {
        SurfaceRequest.Result result = (SurfaceRequest.Result) object;
        // The listener is removed before release so no frame callback reaches a released texture.
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        TextureOwner textureOwner = this.owner;
        // Decremented only after both releases, so releaseIfIdle counts this surface as finished.
        --textureOwner.pendingCount;
        textureOwner.releaseIfIdle();
    }
}
