package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Kotlin bound function reference (kotlin's FunctionReferenceImpl, R8-merged: kind selects the
 * function). Kind 3 is OnBackPressedDispatcher::updateEnabledCallbacks on its dispatcher
 * (LifecycleEnabledObserver); EncryptedNotificationStore (the app) makes one for its key().
 */
public final class MethodReference implements Function0 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int extraFlags;
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                // Kind 1: the notification store's key(), the cipher's key source.
                return ((EncryptedNotificationStore) receiver).key();
            default:
                // Kind 3: the dispatcher recomputes whether any of its callbacks is enabled.
                ((BackDispatcher) receiver).updateEnabledCallbacks();
                return Unit.INSTANCE;
        }
    }
}
