/*
 * Returns the options config for one use case's capture type and capture mode.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public interface ConfigFactory {
    /**
     * One shared instance, created once when the interface is first initialized.
     */
    EmptyConfigFactory FACTORY = new EmptyConfigFactory();

    OptionsConfig getConfig(UseCaseConfigFactory.CaptureType captureType, int captureMode);
}
