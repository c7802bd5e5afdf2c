package unnamed;

/**
 * Stand-in for androidx.fragment's animation effect whose end TransitionEndListener reports; only
 * its type is used.
 */
public interface SceneTransition {
}
