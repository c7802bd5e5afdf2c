/*
 * Holds one API descriptor named Auth.GOOGLE_SIGN_IN_API, built once at class load from a client
 * builder and helpers.
 */
package unnamed;

public abstract class GoogleAuthApi {
    public static final ApiDescriptor GOOGLE_SIGN_IN_API;

    static {
        AppHelpers helpers = new AppHelpers();
        ClientBuilder clientBuilder = new ClientBuilder(9);
        GOOGLE_SIGN_IN_API = new ApiDescriptor("Auth.GOOGLE_SIGN_IN_API", clientBuilder, helpers);
    }
}
