package unnamed;

/**
 * Stand-in for CameraX's surface processor node, under its R8 name: its output mode l, set again with l(m).
 */
public final class u01 {
    public Object a;
    public Object c;
    public mh0 l;
    public Object m;

    public void l(Object surfaces) {
    }
}
