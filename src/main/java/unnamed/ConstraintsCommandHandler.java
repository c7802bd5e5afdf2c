/*
 * Holds what a constraints command needs: the processor, the command's start id, and a
 * CounterHolder built over the trackers of the dispatcher's work manager.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final String TAG = TaggedLogger.create("ConstraintsCmdHandler");
    public final FileUtils processor;
    public final int startId;
    public final CounterHolder constraintsTracker;

    public ConstraintsCommandHandler(Context context, FileUtils processor, int startId, SystemAlarmDispatcher dispatcher) {
        this.processor = processor;
        this.startId = startId;
        this.constraintsTracker = new CounterHolder(dispatcher.workManager.trackers);
    }
}
