package unnamed;

/**
 * Stand-in for a rule of CameraX's resolution selector; ProfileDefaults takes the default one.
 */
public final class ResolutionRule {
    public static final ResolutionRule DEFAULT = new ResolutionRule();
}
