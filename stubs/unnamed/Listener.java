package unnamed;

/**
 * One name for several roles: here the listener that DelegatingListener implements, told of each
 * event with an int. NoOpController and DelegatingSession (CameraX) take listeners of this type.
 */
public interface Listener {
    void onEvent(Event event, int value);
}
