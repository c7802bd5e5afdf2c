/*
 * Enables or disables one of the app's own components through PackageManager. It skips the write
 * when the component is already in the requested state, and it logs failures instead of throwing
 * them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentToggler {

    public static final String TAG = TaggedLogger.create("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentClass, boolean enabled) {
        String disabled = "disabled";
        String tag = TAG;
        try {
            String name = componentClass.getName();
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // Only an explicit ENABLED setting (1) counts as enabled. The default state (0) and
            // DISABLED (2) do not, so enabling a component that is in its default state still
            // writes.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                TaggedLogger.getInstance().forDebug(tag, "Skipping component enablement for ".concat(componentClass.getName()));
                return;
            }

            // The new state is ENABLED (1) or DISABLED (2), passed with flag 1 (DONT_KILL_APP) so
            // the app is not restarted.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            TaggedLogger.getInstance().forDebug(tag, new StringBuilder().append(componentClass.getName()).append(" ").append(enabled ? "enabled" : "disabled").toString());
        }
        catch (Exception e) {
            // Any failure is swallowed here, and its stack trace is logged only when debug logging
            // is allowed.
            TaggedLogger logger = TaggedLogger.getInstance();
            String message = new StringBuilder().append(componentClass.getName()).append("could not be ").append(enabled ? "enabled" : disabled).toString();
            // 3 is the debug log level.
            if (logger.minimumLevel <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
