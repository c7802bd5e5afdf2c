package unnamed;

/**
 * Stand-in for the source a PointCalculator computes points from; only its type is used.
 */
public interface PointSource {
}
