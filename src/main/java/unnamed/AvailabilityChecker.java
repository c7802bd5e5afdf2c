package unnamed;

import android.content.Context;

public interface AvailabilityChecker {

    public abstract int checkAvailability(Context context, String name, boolean flag);

    public abstract int getPackageVersion(Context context, String name);
}
