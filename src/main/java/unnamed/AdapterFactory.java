/*
 * Turns a context, module id and availability checker into a dynamic module selection result.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

public interface AdapterFactory {
    SelectionResult create(Context context, String moduleId, AvailabilityChecker versions);
}
