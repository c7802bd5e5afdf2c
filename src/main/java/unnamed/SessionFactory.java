package unnamed;

import androidx.camera.core.impl.UseCaseConfigFactory;

public interface SessionFactory {
    /**
     * FACTORY is one shared instance created when the interface initializes.
     */
    oq1 FACTORY = new oq1();

    Context3 createSession(UseCaseConfigFactory.CaptureType config, int index);
}
