package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Callbacks for the native scanner. requestRecords and submit return a SegmentationSingle rather
 * than a plain value.
 */
public interface NativeScannerCallback {

    void cancel(int code);

    void notifyError(int code, String message);

    void close();

    SegmentationSingle requestRecords(
        int count,
        int offset,
        String sort,
        String filter
    );

    void onRecordsLoaded(List list);

    void reportEvent(int code, int subCode, String type, String message);

    SegmentationSingle submit(
        HashMap map
    );
}
