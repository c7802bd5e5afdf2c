package unnamed;

/**
 * Stand-in for Firebase components' ComponentFactory, under its R8 name.
 */
public interface iw {
    Object i(yc container);
}
