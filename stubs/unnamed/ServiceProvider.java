package unnamed;

import android.content.Context;

/**
 * Stand-in for the service that ServiceSupplier's other kinds create from the app context.
 */
public final class ServiceProvider {
    public final Context context;

    public ServiceProvider(Context context) {
        this.context = context;
    }

    public static ServiceProvider create(Context context) {
        return new ServiceProvider(context);
    }
}
