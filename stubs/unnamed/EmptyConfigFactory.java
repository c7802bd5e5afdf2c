package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * Stand-in for CameraX's empty UseCaseConfigFactory: ConfigFactory.FACTORY, a factory that has no
 * config for any use case.
 */
public final class EmptyConfigFactory implements ConfigFactory {
    @Override
    public OptionsConfig getConfig(UseCaseConfigFactory.CaptureType captureType, int captureMode) {
        return null;
    }
}
