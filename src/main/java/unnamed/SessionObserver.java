package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import java.util.Map;
import java.util.Set;

/**
 * The appearance part of SharedAuthHost: the theme mode Dart sets (prefs bulkbuildr.appearance) and
 * the device's battery-saver state. MainActivity registers the prefs listener and the battery-saver
 * receiver on resume and unregisters them on pause (registered keeps the two paired); each change
 * updates appearanceState and is reported through the callback.
 */
public final class SessionObserver {
    public static final Set THEME_MODES = ListUtils.setOf(new String[]{"system", "light", "dark"});

    public final Context context;
    public final SharedPreferences preferences;
    public final PreferenceCallback preferenceListener;
    public final SystemChangeReceiver receiver;
    public final StateHolder appearanceState;
    public final ChangeCallback callback;
    public boolean registered;

    public SessionObserver(Context context, ChangeCallback callback) {
        this.context = context;
        this.callback = callback;
        this.preferences = context.getSharedPreferences("bulkbuildr.appearance", 0);
        this.preferenceListener = new PreferenceCallback(0, this);
        this.receiver = new SystemChangeReceiver(this);
        this.appearanceState = new StateHolder(read());
    }

    // The stored theme mode (system when none or an unknown one is stored) and the battery-saver state.
    public AppearanceSettings read() {
        String mode = preferences.getString("BulkBuildr.appearance.themeMode", "system");
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return new AppearanceSettings(THEME_MODES.contains(mode) ? mode : "system",
                power != null && power.isPowerSaveMode());
    }

    // Reads the appearance again and reports it when it changed.
    public void update() {
        AppearanceSettings settings = read();
        if (!settings.equals(appearanceState.value)) {
            appearanceState.value = settings;
            callback.emit(settings.toMap());
        }
    }

    // setAppearance: {theme_mode} with a known mode is stored; the new appearance is returned, or
    // null when the arguments are invalid or the write failed.
    public Object updateAppearance(Object arguments) {
        Map map = arguments instanceof Map ? (Map) arguments : null;
        if (map == null || map.size() != 1 || !THEME_MODES.contains(map.get("theme_mode"))) {
            return null;
        }
        if (!preferences.edit().putString("BulkBuildr.appearance.themeMode", (String) map.get("theme_mode")).commit()) {
            return null;
        }
        update();
        return ((AppearanceSettings) appearanceState.value).toMap();
    }
}
