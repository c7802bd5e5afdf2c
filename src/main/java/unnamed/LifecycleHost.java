package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * One name for several roles. Here (LifecycleEnabledObserver, LifecycleEventDispatcher,
 * ResumeObserver) it plays androidx.lifecycle's Lifecycle: observers are added to it and removed
 * from it. TaskRunnable (the app) checks an activity against it as the lifecycle owner it binds
 * the camera to.
 */
public interface LifecycleHost {
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
