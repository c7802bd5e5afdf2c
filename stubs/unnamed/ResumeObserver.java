package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Stand-in for emoji2's EmojiCompatInitializer lifecycle observer: waits for the first resume of
 * the lifecycle it is added to, then removes itself.
 */
public final class ResumeObserver implements LifecycleObserver {
    public final LifecycleHost lifecycle;

    public ResumeObserver(LifecycleHost lifecycle) {
        this.lifecycle = lifecycle;
    }
}
