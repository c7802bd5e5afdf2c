package unnamed;

import java.util.Map;

/**
 * What SharedAuthHost does when one of its stores changes under it (kind 0 discovery, 1 appearance,
 * 2 collection, 3 catalog preferences): the snapshot carries every store's values, so each kind sends
 * Dart a fresh one through sessionChanged while the host is open.
 */
public final class ChangeCallback implements SettingsListener, PreferenceChangeSink {
    public final SharedAuthHost host;
    public final int kind;

    public ChangeCallback(SharedAuthHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onSettingsChanged(Map values) {
        emit(values);
    }

    @Override
    public void emit(Map values) {
        if (!host.closed) {
            host.channel.invokeMethod("sessionChanged", host.snapshot(), null);
        }
    }
}
