package unnamed;

/**
 * Stand-in for ML Kit logging's transport providers, as one class: kind 2 gives the JSON
 * transport and kind 3 the proto one. Both come from the same factory here, since the encoding
 * only matters to a real backend.
 */
public final class ProviderFactory implements java.util.function.Supplier<Object> {
    public final TransportFactoryHandle factory;
    public final int kind;

    public ProviderFactory(TransportFactoryHandle factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return factory.getTransport();
    }
}
