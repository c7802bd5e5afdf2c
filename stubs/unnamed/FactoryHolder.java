package unnamed;

/**
 * An R8-merged holder with several roles: Dagger's InstanceFactory, whose instance ServiceSupplier
 * reads; a CameraX quirk cache whose value DisplayHelper reads (new FactoryHolder(kind)); and
 * kotlinx's disposed-task marker (DelayedTask). DelayedWorkTracker only holds one.
 */
public final class FactoryHolder {
    public final int kind;
    public Object instance;
    public Object value;

    public FactoryHolder(int kind) {
        this.kind = kind;
    }
}
