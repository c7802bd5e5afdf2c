package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's push-notification client, one per process (factory): the notification settings that
 * Dart reads and changes on "bulkbuildr/notifications" (alerts, sounds, the permission), the
 * account authority the device's registration is bound to, and the events waiting for Dart's
 * "drain" (an opened price alert among them). Its state is kept encrypted by
 * EncryptedNotificationStore, so it survives restarts. The messaging service asks it whether a
 * price alert may be shown and how.
 */
public final class NotificationClient {
    public static final Factory factory = new Factory();

    public final Context context;
    public final EncryptedNotificationStore store;
    public final ExecutorService executor;
    public final HandlerHolder events;
    // Whether this app can ask for the notification permission at all: below API 33 there is no
    // runtime permission; from 33 the manifest must request POST_NOTIFICATIONS.
    public final ClickCallback permissionAvailable;
    public JSONObject state;
    // Told after every flushed change (the settings controller's stale listener).
    public Runnable listener;
    // The registration commit in flight, if any; dropping it abandons that commit's result.
    public Object pending;
    public volatile boolean active;
    public volatile boolean resumed;

    public NotificationClient(Context context) throws Exception {
        this.context = context;
        this.store = new EncryptedNotificationStore(context);
        this.executor = Executors.newSingleThreadExecutor();
        this.events = new HandlerHolder(new EventQueue(0));
        this.permissionAvailable = () -> Build.VERSION.SDK_INT < 33 || declaresPermission(context);
        JSONObject saved = store.loadNotifications();
        this.state = saved != null ? saved : new JSONObject();
        // The owner binding names this installation's registration until the authority changes.
        if (this.state.optString("owner_binding").isEmpty()) {
            this.state.put("owner_binding", UUID.randomUUID().toString());
        }
        this.active = true;
    }

    static boolean declaresPermission(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands out the one client of the process, made on first use. */
    public static final class Factory {
        public NotificationClient instance;

        public synchronized NotificationClient create(Context context) throws Exception {
            if (instance == null) {
                instance = new NotificationClient(context.getApplicationContext());
            }
            return instance;
        }
    }

    // "authorized" when the system lets the app post notifications; otherwise "denied" once the
    // permission was asked for, else "not_determined".
    public String authorizationStatus() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.areNotificationsEnabled()) {
            return "authorized";
        }
        return state.optBoolean("permission_requested") ? "denied" : "not_determined";
    }

    // Android shows the permission prompt only until the user denied it; then only the system
    // settings can grant it.
    public boolean canRequestPermission() {
        return active && !authorizationStatus().equals("denied");
    }

    public synchronized void beginPermissionRequest() {
        put("permission_requested", true);
        persist();
    }

    public synchronized void setAlertsEnabled(boolean enabled) {
        put("alerts_enabled", enabled);
        persist();
        flush();
    }

    public synchronized void update(SoundSetting setting) {
        put("sounds_enabled", setting.enabled);
    }

    // Applies a change of the account authority to the state; the caller persists and flushes.
    public synchronized void enqueue(AuthorityCommand command) {
        command.run();
    }

    public synchronized void persist() {
        try {
            store.saveNotifications(state);
        } catch (Exception e) {
            throw new IllegalStateException("storage", e);
        }
    }

    // Tells the listener (the settings controller) that the settings changed.
    public void flush() {
        Runnable current = listener;
        if (current != null) {
            current.run();
        }
    }

    // A registration can be committed once an account authority is bound.
    public boolean isReady() {
        return active && state.optBoolean("authority_active");
    }

    /**
     * Commits the registration for the bound authority: registered while alerts are on and the
     * system lets the app post, else unregistered. userInitiated tells a commit after the user's
     * own answer (the permission prompt) from a background one; both commit the same way. A failure
     * leaves it to the caller to mark the registration failed.
     */
    public synchronized void commit(boolean userInitiated) {
        Object marker = new Object();
        pending = marker;
        String registration = isReady() && state.optBoolean("alerts_enabled") && authorizationStatus().equals("authorized")
                ? "registered" : "unregistered";
        put("permission", authorizationStatus());
        put("registration", registration);
        persist();
        // A commit abandoned meanwhile (pending dropped) reports nothing.
        if (pending == marker) {
            pending = null;
            flush();
        }
    }

    // On resume: the permission may have changed in the system settings.
    public synchronized void refresh() {
        String status = authorizationStatus();
        if (!status.equals(state.optString("permission"))) {
            put("permission", status);
            persist();
            flush();
        }
        if (isReady()) {
            executor.execute(new RefreshTask(this, 1));
        }
    }

    public String ownerBinding() {
        return state.optString("owner_binding");
    }

    // The settings Dart shows: the six known keys that have a value.
    public Map extras() {
        LinkedHashMap out = new LinkedHashMap();
        Map all = toMap();
        for (String key : new String[]{"permission", "registration", "environment", "alerts_enabled", "sounds_enabled", "registered_devices"}) {
            if (all.get(key) != null) {
                out.put(key, all.get(key));
            }
        }
        return out;
    }

    public synchronized Map toMap() {
        LinkedHashMap out = new LinkedHashMap();
        for (Iterator keys = state.keys(); keys.hasNext(); ) {
            String key = (String) keys.next();
            out.put(key, state.opt(key));
        }
        out.put("permission", authorizationStatus());
        return out;
    }

    // A price alert is shown only while alerts are on for a bound account, with or without a
    // settings controller attached (pushes mostly come while the app is in the background).
    public boolean shouldShow(Object alert) {
        return state.optBoolean("alerts_enabled") && state.optBoolean("authority_active");
    }

    public synchronized void markDelivered() {
        put("last_delivered_at", System.currentTimeMillis());
        persist();
    }

    public boolean isAudible() {
        return state.optBoolean("sounds_enabled");
    }

    // Opens a tapped notification's route on Dart: queued as an event for the next drain.
    public void openRoute(NotificationRoute route, String action) {
        LinkedHashMap event = new LinkedHashMap();
        event.put("type", "route");
        event.put("action", action);
        event.putAll(route.toMap());
        addEvent(event);
        Runnable current = listener;
        if (current != null) {
            current.run();
        }
    }

    void addEvent(Map event) {
        synchronized (events) {
            ((EventQueue) events.target).add(event);
        }
    }

    void put(String key, Object value) {
        try {
            state.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
