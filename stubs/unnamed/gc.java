package unnamed;

/**
 * Stand-in for Firebase's LibraryVersion (name and version), under its R8 name.
 */
public final class gc {
    public final String name;
    public final String version;

    public gc(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
