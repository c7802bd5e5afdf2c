package unnamed;

import android.content.Context;

/**
 * Stand-in for Play services' API client base (GoogleApi) that SignInClient extends: it holds the
 * API, its options and the settings a client is made with. Nothing here connects.
 */
public abstract class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final Object options;
    public final ApiSettings settings;

    public ApiClient(Context context, ApiDescriptor api, Object options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
