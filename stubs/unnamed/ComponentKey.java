package unnamed;

/**
 * Stand-in for Firebase's component key (a qualified type): components are registered and looked
 * up by the type they provide.
 */
public final class ComponentKey {
    public final Class type;

    public ComponentKey(Class type) {
        this.type = type;
    }

    public static ComponentKey of(Class type) {
        return new ComponentKey(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && ((ComponentKey) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
