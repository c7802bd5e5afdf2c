package unnamed;

/**
 * Stand-in for the descriptor in BindingInfo's (owner, index, descriptor) triple; only its type
 * is used.
 */
public interface Descriptor {
}
