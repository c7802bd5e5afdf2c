package unnamed;

/**
 * Stand-in for CameraX's TakePictureManager, under its R8 name: U is its processor (u10).
 */
public final class ej1 {
    public Object U;
}
