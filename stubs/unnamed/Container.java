package unnamed;

/**
 * Stand-in for what CameraX's forwarding camera (DelegatingSession) reports as its parent and
 * container: its owner.
 */
public interface Container {
}
