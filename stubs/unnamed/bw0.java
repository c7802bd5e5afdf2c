package unnamed;

/**
 * Stand-in for CameraX's output-mode switch callback, under its R8 name, as ActionDispatcher implements it.
 */
public interface bw0 {
    void a(gd forceYuv);
}
