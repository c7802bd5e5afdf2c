package unnamed;

/**
 * Stand-in for camera-pipe-integration's ZSL control, as NoOpController implements it.
 */
public interface Controller {
    boolean handle(ControlEvent event, DataRequest request);

    boolean isActive();

    boolean isReady();

    void reset();

    void setEnabled(boolean enabled);

    void setListener(Listener listener);

    void setRunning(boolean running);

    Session getSession();
}
