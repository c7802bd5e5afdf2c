/*
 * Drives the bulkbuildr/notifications channel end to end through a DartHarness signed in as
 * acct-1. The tests cover reading the payload, the bound methods that repeat account_id and
 * binding_id from the last payload, the permission request and its answer, pushes handed to the
 * messaging service, taps fed back into the activity, and the sealed state that a later run
 * restores. The static helpers here are also used by NotificationRulesTest, and each test first
 * clears the process-wide client so it is built again.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galmedex.bulkbuildr_mobile.notifications.BulkBuildrMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationClient;

/** The notifications channel, price-alert pushes and their taps, and the state kept across runs. */
@RunWith(RobolectricTestRunner.class)
public final class NotificationJobsTest {
    /**
     * Channel name for every call below; NotificationRulesTest imports it.
     */
    static final String CHANNEL = "bulkbuildr/notifications";

    @Before
    public void freshProcess() {
        // Each test is a new process: the process-wide notification client is made again.
        NotificationClient.factory.instance = null;
    }

    /** Starts the app with a stored session for account (a previous sign-in) and lets Dart bootstrap it. */
    static DartHarness signedIn(String account) throws Exception {
        return new DartHarness().signIn(account);
    }

    /** Calls a bound method with the binding of the previous payload, returning the reply. */
    static DartHarness.Reply bound(DartHarness dart, String method, Map previous, Object enabled) {
        // Only account_id and binding_id are taken from previous, so each call must pass the
        // latest payload or its binding may be refused.
        Map<String, Object> args = new HashMap<>();
        args.put("account_id", previous.get("account_id"));
        args.put("binding_id", previous.get("binding_id"));
        // enabled is left out when null, so synchronize, drain, openSettings and close send just
        // the two ids.
        if (enabled != null) {
            args.put("enabled", enabled);
        }
        return dart.call(CHANNEL, method, args);
    }

    static Map read(DartHarness dart, String account) {
        // read takes only account_id and returns a fresh payload with a new binding_id.
        return (Map) dart.call(CHANNEL, "read", Map.of("account_id", account)).value;
    }

    static void push(String category, String id) {
        Bundle data = new Bundle();
        data.putString("category", category);
        data.putString("id", id);
        // A new service is built and created for each push. It gets a RemoteMessage whose data
        // carries only category and id, so the id becomes the posted notification's tag.
        Robolectric.buildService(BulkBuildrMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    static NotificationManager notifications() {
        // The Robolectric application's manager; its shadow switches the system permission and
        // lists what was posted.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void channelMethodsAndPermissionOn7315() throws Exception {
        DartHarness dart = signedIn("acct-1");
        Map payload = read(dart, "acct-1");
        // The payload reports schema_version 1 and names the account it belongs to.
        assertEquals(1, payload.get("schema_version"));
        assertEquals("acct-1", payload.get("account_id"));
        // Sounds and alerts change and come back in the fresh payload.
        payload = (Map) bound(dart, "setSounds", payload, true).value;
        assertEquals(true, payload.get("sounds_enabled"));
        // synchronize gives a fresh payload whose binding_id the permission request below carries.
        payload = (Map) bound(dart, "synchronize", payload, null).value;
        // Not yet allowed by the system: requestPermission asks on 7315 and waits for the answer.
        shadowOf(notifications()).setNotificationsEnabled(false);
        DartHarness.Reply asked = dart.send(CHANNEL, "requestPermission", Map.of("account_id", "acct-1", "binding_id", payload.get("binding_id")));
        // After 50 ms of settling, the reply is still pending: it waits for
        // onRequestPermissionsResult, not for a timer.
        DartHarness.settle(50);
        assertFalse(asked.answered);
        assertEquals(7315, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
        // The system switch is turned on before the result arrives, so the answered payload reads
        // authorized and registered.
        shadowOf(notifications()).setNotificationsEnabled(true);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED for the one permission asked.
        dart.activity.onRequestPermissionsResult(7315, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        payload = (Map) asked.await().value;
        assertEquals(true, payload.get("alerts_enabled"));
        assertEquals("authorized", payload.get("permission"));
        assertEquals("registered", payload.get("registration"));
        payload = (Map) bound(dart, "setAlerts", payload, false).value;
        assertEquals(false, payload.get("alerts_enabled"));
        payload = (Map) bound(dart, "openSettings", payload, null).value;
        // openSettings starts the app's notification settings screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(dart.activity).getNextStartedActivity().getAction());
        Map drained = (Map) bound(dart, "drain", payload, null).value;
        // No tap has happened, so drain returns an empty event list.
        assertEquals(List.of(), drained.get("events"));
        // close answers with no value.
        assertNull(bound(dart, "close", payload, null).value);
        // Closed: the binding is gone.
        assertEquals("notifications_stale", bound(dart, "drain", payload, null).code);
    }

    /** Reads and switches alerts on (the system allows notifications): the payload after that. */
    static Map alertsOn(DartHarness dart) {
        return (Map) bound(dart, "setAlerts", read(dart, "acct-1"), true).value;
    }

    static Notification shown(String id) {
        // Looks up the notification posted with tag id and id 0; it is null when nothing was
        // posted.
        return shadowOf(notifications()).getNotification(id, 0);
    }

    @Test
    public void pushPostsOnQuietThenAudibleChannel() throws Exception {
        DartHarness dart = signedIn("acct-1");
        // Alerts are on with sounds still off, so the first push goes to the quiet channel.
        Map payload = alertsOn(dart);
        assertEquals("registered", payload.get("registration"));
        push("price_drop", "alert-1");
        Notification quiet = shown("alert-1");
        // The quiet channel is created with IMPORTANCE_LOW.
        assertEquals("bulkbuildr.price_alerts.quiet.v1", quiet.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications().getNotificationChannel(quiet.getChannelId()).getImportance());
        // Switching sounds on moves later pushes to the audible channel at IMPORTANCE_DEFAULT.
        bound(dart, "setSounds", payload, true);
        push("price_drop", "alert-2");
        String audible = shown("alert-2").getChannelId();
        assertEquals("bulkbuildr.price_alerts.v1", audible);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications().getNotificationChannel(audible).getImportance());
    }

    @Test
    public void pushHeldBackWhileAlertsOffOrNotAllowed() throws Exception {
        DartHarness dart = signedIn("acct-1");
        // Reads without switching alerts on, so alerts stay off and the push is held back.
        read(dart, "acct-1");
        push("price_drop", "alert-1");
        assertNull(shown("alert-1"));
        alertsOn(dart);
        // Alerts are on, but the system no longer allows notifications. The count of 0 shows that
        // neither push was posted.
        shadowOf(notifications()).setNotificationsEnabled(false);
        push("price_drop", "alert-2");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void tapOpensItsRouteOnDart() throws Exception {
        DartHarness dart = signedIn("acct-1");
        Map payload = alertsOn(dart);
        push("price_drop", "alert-1");
        // The intent saved in the notification's PendingIntent is delivered as a new intent, as
        // tapping it would.
        Intent tap = shadowOf(shown("alert-1").contentIntent).getSavedIntent();
        dart.controller.newIntent(tap);
        Map drained = (Map) bound(dart, "drain", payload, null).value;
        // The tap becomes one route event carrying the push's category and id.
        assertEquals(List.of(Map.of("type", "route", "action", "tap", "category", "price_drop", "id", "alert-1")), drained.get("events"));
    }

    @Test
    public void stateKeptEncryptedAcrossRuns() throws Exception {
        DartHarness dart = signedIn("acct-1");
        // Both alerts and sounds are on when the process ends.
        Map payload = (Map) bound(dart, "setSounds", alertsOn(dart), true).value;
        dart.controller.pause().stop().destroy();
        // The process ends; the stored state is sealed, not plain JSON.
        NotificationClient.factory.instance = null;
        // The state file lives in the no-backup files directory.
        File stored = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "bulkbuildr-notifications.v1");
        // ISO-8859-1 maps each byte to one char, so the search runs over raw bytes without
        // decoding errors.
        assertFalse(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.ISO_8859_1).contains("sounds_enabled"));
        // A new harness bootstrapped through shared_host stands for the next run reading the
        // stored state.
        DartHarness again = new DartHarness();
        again.call("bulkbuildr/shared_host", "bootstrap", null);
        Map restored = read(again, "acct-1");
        // The owner binding and both switches come back as they were before the process ended.
        assertEquals(payload.get("owner_binding"), restored.get("owner_binding"));
        assertEquals(true, restored.get("sounds_enabled"));
        assertEquals(true, restored.get("alerts_enabled"));
        assertEquals("registered", restored.get("registration"));
    }
}
