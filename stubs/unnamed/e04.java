package unnamed;

/**
 * Stand-in for Play services' Task, under its R8 name.
 */
public class e04 {
}
