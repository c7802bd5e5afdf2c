package unnamed;

public abstract class GoogleAuthApi {
    public static final ApiDescriptor GOOGLE_SIGN_IN_API;

    static {
        AppHelpers helpers = new AppHelpers();
        ClientBuilder clientFactory = new ClientBuilder(9);
        GOOGLE_SIGN_IN_API = new ApiDescriptor("Auth.GOOGLE_SIGN_IN_API", clientFactory, helpers);
    }
}
