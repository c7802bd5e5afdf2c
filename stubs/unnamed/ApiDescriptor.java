package unnamed;

/**
 * Stand-in for Play services' API declaration (Api): the API's name, the builder of its client and
 * the key its client is found by.
 */
public final class ApiDescriptor {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final Object clientKey;

    public ApiDescriptor(String name, ClientBuilder clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
