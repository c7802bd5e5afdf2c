package unnamed;

/**
 * Stand-in for the owner in BindingInfo's (owner, index, descriptor) triple; only its type is
 * used.
 */
public interface Owner {
}
