/*
 * Pairs a session handle with a settings store, both fixed at construction.
 */
package unnamed;

public final class SessionSettings {
    public final SessionHandle session;
    public final SettingsStore settings;

    public SessionSettings(SessionHandle session, SettingsStore settings) {
        this.session = session;
        this.settings = settings;
    }
}
