/*
 * Adapts lifecycle events to one of three behaviors chosen by kind. Kind 0 posts a delayed
 * runnable once, on resume, and forwards events to an optional delegate listener. Kind 1 is a
 * one-shot that runs a startup task on the first ON_START. Any other kind dispatches to reflected
 * handlers stored in a per-class CallbackInfo.
 */
package unnamed;

import android.os.Looper;

import androidx.core.os.HandlerCompat;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventDispatcher implements LifecycleEventListener {
    public final Object target;
    public final Object callbackInfo;
    public final int kind;

    /**
     * Fixes kind 2; the CallbackInfo is cached per class, so repeated observers of one class share
     * it, and a cache miss builds one through the registry.
     */
    public LifecycleEventDispatcher(ObserverTarget source) {
        this.kind = 2;
        this.target = source;
        CallbackInfoCache registry = CallbackInfoCache.INSTANCE;
        Class sourceClass = source.getClass();
        CallbackInfo cached = (CallbackInfo) registry.cache.get(sourceClass);
        this.callbackInfo = cached == null ? registry.create(sourceClass, null) : cached;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        int kind = this.kind;
        Object target = this.target;
        Object info = this.callbackInfo;
        switch (kind) {
            case 0: {
                ResumeObserver observer = (ResumeObserver) target;
                switch (event) {
                    case ON_RESUME: {
                        // Posts an IndexedRunnable of kind 1 to the main looper 500 ms later and
                        // then stops observing, so this happens at most once per observer.
                        HandlerCompat.createAsync(Looper.getMainLooper()).postDelayed(new IndexedRunnable(1), 500L);
                        observer.lifecycle.removeObserver(observer);
                    }
                    // falls through to forward the event
                    case ON_CREATE:
                    case ON_START:
                    case ON_PAUSE:
                    case ON_STOP:
                    case ON_DESTROY: {
                        LifecycleEventListener delegate = (LifecycleEventListener) info;
                        if (delegate != null) {
                            delegate.onStateChanged(source, event);
                        }
                        break;
                    }
                    case ON_ANY:
                        // ON_ANY is a marker for handler lists, not a real event, so receiving it
                        // is rejected.
                        Require.argumentFailure("ON_ANY must not been send by anybody");
                        break;
                    default:
                        Require.unmatchedBranch();
                        break;
                }
                return;
            }
            case 1:
                if (event == Lifecycle.Event.ON_START) {
                    ((LifecycleHost) target).removeObserver(this);
                    ((StartupTask) info).onStarted();
                }
                return;
            default: {
                CallbackInfo callbacks = (CallbackInfo) info;
                ObserverTarget observed = (ObserverTarget) target;
                HashMap handlers = callbacks.handlers;
                CallbackInfo.invoke((List) handlers.get(event), source, event, observed);
                // Handlers registered for the specific event run before handlers registered for
                // ON_ANY.
                CallbackInfo.invoke((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, observed);
                return;
            }
        }
    }

    /**
     * callbackInfo must match kind: a LifecycleEventListener or null for 0, a StartupTask for 1, a
     * CallbackInfo otherwise.
     */
    public LifecycleEventDispatcher(Object target, int kind, Object callbackInfo) {
        this.kind = kind;
        this.target = target;
        this.callbackInfo = callbackInfo;
    }
}
