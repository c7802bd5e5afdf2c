package unnamed;

/**
 * One name for several roles. Here (SessionConfig) it carries a settings value and credentials,
 * which SessionConfig casts to AppSettings and Credentials. The app (MainActivity, BridgeHandler,
 * TaskRunnable2) uses the name for other roles.
 */
public final class NativeLibEntry {
    public final Object settings;
    public final Object credentials;

    public NativeLibEntry(Object settings, Object credentials) {
        this.settings = settings;
        this.credentials = credentials;
    }

    // App role (BridgeHandler kind 10): the onboarding channel's holder; store answers its calls.
    public Object store;

    public NativeLibEntry(Object store) {
        this(null, null);
        this.store = store;
    }

    // App role (MainActivity onboardingEntry): the channel the onboarding holder answers on, a MethodChannel
    // that MainActivity cancels on destroy.
    public Object job;
}
