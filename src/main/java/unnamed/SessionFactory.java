package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public interface SessionFactory {
    /**
     * FACTORY is one shared instance created when the interface initializes.
     */
    EmptySessionFactory FACTORY = new EmptySessionFactory();

    OptionsConfig createSession(UseCaseConfigFactory.CaptureType config, int index);
}
