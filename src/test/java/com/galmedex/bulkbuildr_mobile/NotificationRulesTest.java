/*
 * Checks two rules of the notifications channel, using helpers from NotificationJobsTest. A
 * permission answer that arrives after sign-out is refused as stale and leaves alerts off. A tap
 * intent's route extra produces a drained event only when it is well formed and at most 4096
 * characters long, and the same intent tapped twice opens once.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.NotificationJobsTest.CHANNEL;
import static com.galmedex.bulkbuildr_mobile.NotificationJobsTest.bound;
import static com.galmedex.bulkbuildr_mobile.NotificationJobsTest.notifications;
import static com.galmedex.bulkbuildr_mobile.NotificationJobsTest.read;
import static com.galmedex.bulkbuildr_mobile.NotificationJobsTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NotificationClient;

/** The rules the notification jobs rest on: stale permission answers and the route a tap carries. */
@RunWith(RobolectricTestRunner.class)
public final class NotificationRulesTest {
    /**
     * A route JSON object missing its closing brace; callers append padding and the brace to reach
     * a chosen length.
     */
    static final String ROUTE = "{\"category\":\"price_drop\",\"id\":\"alert-1\"";

    @Before
    public void freshProcess() {
        NotificationClient.factory.instance = null;
    }

    static Intent tap(String route) {
        // Builds the tap intent a price alert carries, with the route text as its extra.
        return new Intent("com.galmedex.bulkbuildr.PRICE_ALERT").putExtra("bulkbuildr.notification.route.v1", route);
    }

    static List drainedEvents(DartHarness dart, Map payload) {
        // Drains with the payload's binding and returns only the event list.
        return (List) ((Map) bound(dart, "drain", payload, null).value).get("events");
    }

    @Test
    public void permissionAnsweredAfterAccountChangedIsStale() throws Exception {
        DartHarness dart = signedIn("acct-1");
        Map payload = read(dart, "acct-1");
        shadowOf(notifications()).setNotificationsEnabled(false);
        DartHarness.Reply asked = dart.send(CHANNEL, "requestPermission", Map.of("account_id", "acct-1", "binding_id", payload.get("binding_id")));
        // Dart signs out (its own reply, which waits on Credential Manager, is not awaited here).
        dart.send("bulkbuildr/shared_host", "signOut", null);
        shadowOf(notifications()).setNotificationsEnabled(true);
        // The system grants the permission after the sign-out.
        dart.activity.onRequestPermissionsResult(7315, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        // The pending request answers stale rather than the payload.
        assertEquals("notifications_stale", asked.await().code);
        // The client's state keeps alerts off even though the grant came through.
        assertFalse(NotificationClient.factory.instance.state.optBoolean("alerts_enabled"));
    }

    @Test
    public void malformedOrOverlongRouteOpensNothing() throws Exception {
        DartHarness dart = signedIn("acct-1");
        Map payload = read(dart, "acct-1");
        // A route cut short with no closing brace opens nothing.
        dart.controller.newIntent(tap("{\"category\":\"price_drop\""));
        // ROUTE plus 4096 minus its length in spaces plus the brace is 4097 characters, one over
        // the limit.
        dart.controller.newIntent(tap(ROUTE + " ".repeat(4096 - ROUTE.length()) + "}"));
        // At exactly 4096 characters the same route opens.
        dart.controller.newIntent(tap(ROUTE + " ".repeat(4095 - ROUTE.length()) + "}"));
        // Of the three taps, only the 4096-character route gives an event.
        assertEquals(1, drainedEvents(dart, payload).size());
    }

    @Test
    public void repeatedTapOpensOnce() throws Exception {
        DartHarness dart = signedIn("acct-1");
        Map payload = read(dart, "acct-1");
        Intent tap = tap(ROUTE + "}");
        dart.controller.newIntent(tap);
        // The same intent delivered twice still yields one event.
        dart.controller.newIntent(tap);
        assertEquals(1, drainedEvents(dart, payload).size());
    }
}
