package unnamed;

/**
 * The Firebase app (FirebaseApp) as the library copies use it: its name and the container its
 * components are looked up in. JsonValidators also looks an AppContext up from a container.
 */
public final class AppContext {
    public final String name;
    public final ServiceLocator container;

    public AppContext(String name, ServiceLocator container) {
        this.name = name;
        this.container = container;
    }

    public String getName() {
        return name;
    }
}
