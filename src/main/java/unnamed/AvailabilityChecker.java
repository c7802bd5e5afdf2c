/*
 * Declares availability and package-version lookups for a module id, both returning int.
 */
package unnamed;

import android.content.Context;

public interface AvailabilityChecker {

    public abstract int checkAvailability(Context context, String moduleId, boolean force);

    public abstract int getPackageVersion(Context context, String moduleId);
}
