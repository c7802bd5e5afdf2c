package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * Stand-in for CameraX's empty UseCaseConfigFactory, under its R8 name: SessionFactory.FACTORY, a
 * factory that has no config for any use case.
 */
public final class oq1 implements SessionFactory {
    @Override
    public Context3 createSession(UseCaseConfigFactory.CaptureType config, int index) {
        return null;
    }
}
