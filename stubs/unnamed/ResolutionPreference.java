package unnamed;

/**
 * Stand-in for CameraX's ResolutionSelector: how a use case picks its output size.
 */
public final class ResolutionPreference {
    public final SizeStrategy strategy;
    public final ResolutionRule rule;

    public ResolutionPreference(SizeStrategy strategy, ResolutionRule rule) {
        this.strategy = strategy;
        this.rule = rule;
    }
}
