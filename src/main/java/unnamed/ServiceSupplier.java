/*
 * Supplier whose kind picks what get builds: kind 0 gives a ConnectivityWrapper over the holder's
 * context, and any other kind passes that context to ServiceProvider.create. Each call reads the
 * factory's instance again and casts it to ComponentHolder.
 */
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public final class ServiceSupplier implements Supplier {

    public final int kind;
    public final FactoryHolder factory;

    public ServiceSupplier(FactoryHolder factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        FactoryHolder factory = this.factory;
        switch (kind) {
            case 0:
                {
                    Context context = ((ComponentHolder) factory.instance).context;
                    return new ConnectivityWrapper(context);
                }
            default:
                return ServiceProvider.create(((ComponentHolder) factory.instance).context);
        }
    }
}
