package unnamed;

/**
 * Stand-in for CameraX's capture pipeline holder, under its R8 name: U is the pipeline (yh1).
 */
public final class xp0 {
    public Object U;
}
