package unnamed;

/**
 * Stand-in for the source a forwarded library listener reports, under its R8 name.
 */
public interface ym0 {
}
