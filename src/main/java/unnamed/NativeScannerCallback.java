package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.List;

/**
 * Callbacks for the native scanner. requestRecords and submit return a Task rather
 * than a plain value.
 */
public interface NativeScannerCallback {

    void cancel(int code);

    void notifyError(int code, String message);

    void close();

    Task requestRecords(
        int count,
        int offset,
        String sort,
        String filter
    );

    void onRecordsLoaded(List list);

    void reportEvent(int code, int subCode, String type, String message);

    Task submit(
        HashMap map
    );
}
