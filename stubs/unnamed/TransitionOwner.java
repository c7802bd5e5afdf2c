package unnamed;

/**
 * Stand-in for androidx.fragment's special-effects controller that owns a transition animation;
 * only its type is used.
 */
public interface TransitionOwner {
}
