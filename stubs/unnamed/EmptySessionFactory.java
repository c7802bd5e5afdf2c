package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * Stand-in for CameraX's empty UseCaseConfigFactory: SessionFactory.FACTORY, a factory that has no
 * config for any use case.
 */
public final class EmptySessionFactory implements SessionFactory {
    @Override
    public OptionsConfig createSession(UseCaseConfigFactory.CaptureType config, int index) {
        return null;
    }
}
