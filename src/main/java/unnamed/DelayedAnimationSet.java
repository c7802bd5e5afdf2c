/*
 * Keeps the child in the container's view transition until the wrapped animation is done and a
 * pre-draw pass has followed. getTransformation and run share the ended, finished and pending
 * flags: each draw sets pending, and each posted run either ends the transition or clears pending
 * and reposts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

/**
 * {@link AnimationSet} that keeps reposting itself on the container while frames are still being
 * requested, and ends the child's view transition in the container once the wrapped animation has
 * finished.
 */
public final class DelayedAnimationSet extends AnimationSet implements Runnable {
  public final ViewGroup container;
  public final View child;
  public boolean ended;
  public boolean finished;
  /**
   * Starts true so the first posted run reposts instead of ending the transition at once.
   */
  public boolean pending = true;

  public DelayedAnimationSet(Animation animation, ViewGroup container, View child) {
    super(false /* shareInterpolator */);
    this.container = container;
    this.child = child;

    addAnimation(animation);
    container.post(this);
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    pending = true;
    // After the wrapped animation ends, true is returned until run has ended the transition, so
    // frames keep being requested.
    if (ended) {
      return !finished;
    }

    // When the wrapped animation reports it is done, run is registered to fire once before the
    // next draw.
    if (!super.getTransformation(currentTime, outTransformation)) {
      ended = true;
      OneShotPreDrawListener.add(container, this);
    }
    return true;
  }

  @Override
  public boolean getTransformation(
      long currentTime, Transformation outTransformation, float scale) {
    pending = true;
    if (ended) {
      return !finished;
    }

    if (!super.getTransformation(currentTime, outTransformation, scale)) {
      ended = true;
      OneShotPreDrawListener.add(container, this);
    }
    return true;
  }

  @Override
  public void run() {
    // Example: if no getTransformation call came since the last run cleared pending, the animation
    // is treated as not drawn and the transition ends anyway.
    if (ended || !pending) {
      container.endViewTransition(child);
      finished = true;
    } else {
      pending = false;
      container.post(this);
    }
  }
}
