/*
 * Immutable triple of an owner, an index and a descriptor, set once in the constructor.
 */
package unnamed;

public final class BindingInfo {
    public final Owner owner;
    public final int index;
    public final Descriptor descriptor;

    public BindingInfo(Owner owner, int index, Descriptor descriptor) {
        this.owner = owner;
        this.index = index;
        this.descriptor = descriptor;
    }
}
