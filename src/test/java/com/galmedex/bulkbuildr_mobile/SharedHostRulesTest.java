/*
 * Checks the refusals the shared host keeps: a committed attempt or another account is stale, only
 * one sign-in may be pending, an Apple return is redeemed once and only before its transaction
 * expires, and malformed preference payloads are rejected with specific codes. Each test calls
 * launch first. launch starts a server with a chosen Apple lifetime, bootstraps and waits until
 * Apple is enabled, and stores server and dart so that @After stops the current server.
 */
package com.galmedex.bulkbuildr_mobile;

import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.HOST;
import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.appleReturn;
import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.browserOpened;
import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.dartMethods;
import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.signIn;
import static com.galmedex.bulkbuildr_mobile.SharedHostJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppleWebAuthServer;

/** The rules the shared host, artist highlights and display currency rest on: stale accounts, one sign-in at a time, one Apple return, payload checks. */
@RunWith(RobolectricTestRunner.class)
public final class SharedHostRulesTest {
    AppleWebAuthServer server;
    DartHarness dart;

    /**
     * The lifetime is passed straight to the server, so a test can make Apple transactions expire
     * quickly.
     */
    DartHarness launch(long appleLifetimeSeconds) throws Exception {
        server = new AppleWebAuthServer(appleLifetimeSeconds, "");
        dart = SharedHostJobsTest.launch(server);
        dart.call(HOST, "bootstrap", null);
        waitFor(() -> dart.activity.sharedAuthHost.appleEnabled);
        return dart;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void staleAccountIsRefused() throws Exception {
        launch(600);
        signIn(dart, "g1", "u-1");
        // The attempt was committed: committing it again is stale.
        assertEquals("auth_stale", dart.call(HOST, "commitSession", Map.of("attempt_id", "g1", "session", Map.of())).code);
        // Naming u-2 while u-1 is signed in is stale on both account-bound channels.
        assertEquals("artist_highlights_stale",
                dart.call("bulkbuildr/artist_highlights", "getPreferences", Map.of("account_id", "u-2")).code);
        assertEquals("currency_stale", dart.call("bulkbuildr/display_currency", "read", Map.of("account_id", "u-2")).code);
        dart.call(HOST, "signOut", null);
        // After sign-out, even u-1 is stale.
        assertEquals("currency_stale", dart.call("bulkbuildr/display_currency", "read", Map.of("account_id", "u-1")).code);
    }

    @Test
    public void secondSignInWhileOnePendingIsInProgress() throws Exception {
        launch(600);
        dart.call(HOST, "beginGoogleSignIn", Map.of("attempt_id", "g1", "intent", "login"));
        // While g1 is pending, a second Google begin is refused with auth_in_progress.
        assertEquals("auth_in_progress",
                dart.call(HOST, "beginGoogleSignIn", Map.of("attempt_id", "g2", "intent", "login")).code);
        // An Apple sign-in is refused the same way.
        assertEquals("auth_in_progress", dart.call(HOST, "appleSignIn", Map.of("attempt_id", "a1", "intent", "login")).code);
    }

    @Test
    public void appleReturnIsRedeemedOnceAndOnlyBeforeExpiry() throws Exception {
        launch(600);
        DartHarness.Reply reply = dart.send(HOST, "appleSignIn", Map.of("attempt_id", "a1", "intent", "login"));
        String transaction = browserOpened(dart).getQueryParameter("state");
        // Two returns arrive before the reply is awaited, and a third arrives after it.
        dart.controller.newIntent(appleReturn(transaction));
        dart.controller.newIntent(appleReturn(transaction));
        reply.await();
        dart.controller.newIntent(appleReturn(transaction));
        DartHarness.settle(300);
        // The server redeemed the transaction only once, and Dart saw authCommitting only once.
        assertEquals(1, server.redeems.get());
        assertEquals(1, dartMethods(dart).stream().filter("authCommitting"::equals).count());

        // A return after the transaction expired is not redeemed; the flow's timeout ends it as stale.
        server.stop();
        launch(1);
        DartHarness.Reply expired = dart.send(HOST, "appleSignIn", Map.of("attempt_id", "a2", "intent", "login"));
        Uri authorize = browserOpened(dart);
        // The wall clock passes the one-second lifetime, so the server no longer redeems the
        // transaction.
        Thread.sleep(1100);
        dart.controller.newIntent(appleReturn(authorize.getQueryParameter("state")));
        // Advancing the main looper by two seconds lets the flow's timeout run, which ends the
        // reply as auth_stale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("auth_stale", expired.await().code);
        assertEquals(0, server.redeems.get());
        assertFalse(dartMethods(dart).contains("authCommitting"));
    }

    @Test
    public void invalidPreferencesPayloadIsRefused() throws Exception {
        launch(600);
        assertEquals("appearance_invalid", dart.call(HOST, "setAppearance", Map.of("theme_mode", "neon")).code);
        // A bare string in place of a map is refused.
        assertEquals("collection_preferences_invalid", dart.call(HOST, "setCollectionPreferences", "name").code);
        assertEquals("catalog_preferences_invalid",
                dart.call(HOST, "setCatalogPreferences", Map.of("grayscale_unowned", "no")).code);
        assertEquals("discovery_preferences_invalid",
                dart.call(HOST, "setDiscoveryPreferences", Map.of("artist_sort", "a", "discovery_sort", "b")).code);
        // Text that does not parse as a JSON list is refused with catalog_addition_storage.
        assertEquals("catalog_addition_storage", dart.call(HOST, "writeCatalogAdditionJournal", "{not a list").code);
        signIn(dart, "g1", "u-1");
        // An unknown surface in the list is answered with artist_highlights_stale, even for the
        // signed-in account.
        assertEquals("artist_highlights_stale", dart.call("bulkbuildr/artist_highlights", "setPreferences",
                Map.of("account_id", "u-1", "enabled_surfaces", List.of("collection", "nowhere"))).code);
    }
}
