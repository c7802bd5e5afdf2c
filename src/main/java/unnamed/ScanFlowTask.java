package unnamed;

import java.util.Map;

/**
 * The rest of a guided-scan "bind" on the ScanSession executor: sweeps what interrupted writes left
 * (GuidedJourneyStore.checkDirectories), reads the new binding's journey under the store lock and
 * answers with it on the main thread, unless the binding went stale meanwhile.
 */
public final class ScanFlowTask implements ClickCallback {
    public final ScanContext context;
    public final ScanSession session;
    public final Callback callback;
    public final long generation;

    public ScanFlowTask(ScanContext context, ScanSession session, Callback callback, long generation) {
        this.context = context;
        this.session = session;
        this.callback = callback;
        this.generation = generation;
    }

    @Override
    public final Object get() {
        try {
            if (!session.isCurrent(context, generation)) {
                throw new IllegalStateException("Check failed.");
            }
            context.store.checkDirectories();
            Map result = session.buildResponse(context, context.store.getJourney());
            session.mainHandler.post(new Task(session, context, generation, callback, result, 1));
        } catch (Exception e) {
            session.mainHandler.post(new ProtectedPhotoFailureTask(session, callback));
        }
        return kotlin.Unit.INSTANCE;
    }
}
