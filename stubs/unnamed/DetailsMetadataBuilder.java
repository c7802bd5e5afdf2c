package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for the R8-merged flow collector that CameraWarmupCoroutine collects its holder's controller
 * events (kind 0) and updates (kind 1) with. What the holder does with each value is not modelled
 * here: each one is taken at once.
 */
public final class DetailsMetadataBuilder implements FlowCollector {
    public final ComponentHolder holder;
    public final int kind;

    public DetailsMetadataBuilder(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
