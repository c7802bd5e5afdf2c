package unnamed;

/**
 * Stand-in for the merged client builders of Play services' APIs (Api.AbstractClientBuilder): kind 8
 * is the Identity sign-in API's and kind 9 the Google sign-in API's. Nothing here builds clients.
 */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
