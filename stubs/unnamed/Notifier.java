package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the R8-merged suspend block that CameraWarmupCoroutine (kind 2) runs on the session
 * runtime to notify the session handle held in handle. The notification itself is not modelled here:
 * the block finishes at once with Unit.
 */
public final class Notifier implements Function1 {
    public final Ref.ObjectRef handle;
    public final int kind;
    public final ComponentHolder holder;

    public Notifier(Ref.ObjectRef handle, int kind, ComponentHolder holder) {
        this.handle = handle;
        this.kind = kind;
        this.holder = holder;
    }

    // continuation: the caller's, as a suspend block takes it.
    @Override
    public Object invoke(Object continuation) {
        return Unit.INSTANCE;
    }
}
