/*
 * Acts as a capture listener that completes resultFuture with the first frame the filter accepts.
 * The first sensor timestamp seen is kept in the volatile firstTimestamp. A frame whose timestamp
 * lies more than timeoutNanos past it completes the future with null instead, and this check runs
 * before the filter is consulted; a timeout of 0 turns it off.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

public final class CaptureResultWaiter implements CaptureResultListener {
    public volatile Long firstTimestamp;
    public final CallbackInterface resultFilter;
    public final CaptureCallbackList resultFuture;
    public final long timeoutNanos;

    public CaptureResultWaiter(long timeoutNanos, CallbackInterface filter) {
        this.resultFilter = filter;
        this.timeoutNanos = timeoutNanos;
        this.resultFuture = new CaptureCallbackList();
    }

    @Override
    public final void onCaptureCompleted(CaptureRequestMetadata request, long frameNumber, CaptureFrameInfo frameInfo) {
        Boolean isCaptureResultExpectingFilter;
        // Once the future is completed or cancelled, every later frame is a no-op, so the first
        // outcome stands.
        if (this.resultFuture.isCompleted() || this.resultFuture.isCancelled()) {
            return;
        }
        Long timestamp = frameInfo.metadata.captureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp != null && this.firstTimestamp == null) {
            this.firstTimestamp = timestamp;
        }
        Long firstTimeStamp = this.firstTimestamp;
        // Example: first 1000000000, current 1600000000, timeout 500000000; the 600000000 gap
        // exceeds the timeout, so the result is null.
        if (this.timeoutNanos != 0 && firstTimeStamp != null && timestamp != null && timestamp.longValue() - firstTimeStamp.longValue() > this.timeoutNanos) {
            this.resultFuture.complete(null);
            if (DebugLogger.isLoggable(Log.DEBUG, "")) {
                Log.d("", "Wait for capture result timeout, current: " + timestamp.longValue() + " first: " + firstTimeStamp.longValue());
                return;
            }
            return;
        }
        isCaptureResultExpectingFilter = (Boolean) this.resultFilter.apply(frameInfo);
        if (isCaptureResultExpectingFilter.booleanValue()) {
            this.resultFuture.complete(frameInfo);
        }
    }
}
