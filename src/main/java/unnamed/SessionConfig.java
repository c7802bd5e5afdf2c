/*
 * Copies a NativeLibEntry's settings and credentials into typed fields. A wrong type fails in the
 * constructor.
 */
package unnamed;

public final class SessionConfig {

    public final AppSettings settings;
    public final Credentials credentials;

    public SessionConfig(NativeLibEntry entry) {
        this.settings = (AppSettings) entry.settings;
        this.credentials = (Credentials) entry.credentials;
    }
}
