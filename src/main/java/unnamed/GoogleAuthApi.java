package unnamed;

public abstract class GoogleAuthApi {
    public static final ServiceApi GOOGLE_SIGN_IN_API;

    static {
        AppHelpers helpers = new AppHelpers();
        ClientFactory clientFactory = new ClientFactory(9);
        GOOGLE_SIGN_IN_API = new ServiceApi("Auth.GOOGLE_SIGN_IN_API", clientFactory, helpers);
    }
}
