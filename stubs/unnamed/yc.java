package unnamed;

/**
 * Stand-in for Firebase components' ComponentContainer, under its R8 name: a(type) looks a component up.
 */
public interface yc {
    Object a(Class type);
}
