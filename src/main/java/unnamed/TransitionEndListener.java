/*
 * An animator listener for a scene transition that ends the view transition on the scene root when
 * the animation finishes. It keeps the root, whether the scene is entering and the transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup sceneRoot;
    public final boolean isEntering;
    public final SceneTransition transition;

    /**
     * The TransitionOwner argument is accepted but not stored.
     */
    public TransitionEndListener(ViewGroup viewGroup, boolean isEntering, TransitionOwner transitionOwner, SceneTransition sceneTransition) {
        this.sceneRoot = viewGroup;
        this.isEntering = isEntering;
        this.transition = sceneTransition;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // ViewGroup.endViewTransition releases a child held for a disappearing animation; here
        // null is passed as the child.
        this.sceneRoot.endViewTransition(null);
        if (!this.isEntering) {
            throw null;
        }
        throw null;
    }
}
