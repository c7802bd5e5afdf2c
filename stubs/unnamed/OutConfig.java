package unnamed;

/**
 * Stand-in for CameraX's surface processor OutConfig, the config of one output (DualOutConfig holds
 * two).
 */
public interface OutConfig {
}
