package unnamed;

/**
 * Stand-in for datatransport's Encoding: an encoding by name; equal names are the same encoding.
 */
public final class EncodingId {
    public final String name;

    public EncodingId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodingId && ((EncodingId) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
