/*
 * Walks the shared auth host's normal paths end to end: Google sign-in through begin, cancel and
 * commit, Google linking, session restore on a new start, and sign-out. It also covers the Apple
 * browser round trip against a local AppleWebAuthServer, artist-highlight and display-currency
 * reads and writes, and the journal and preference setters. Each test gets a fresh server and
 * harness from launch, and @After stops that server. Calls the host makes back on Dart are read
 * from the messenger's dartCalls. The static helpers are reused by SharedHostRulesTest.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import unnamed.AppleWebAuthServer;
import unnamed.LocalHosts;

/** The shared host's sign-in, session, journal and preferences, artist highlights, display currency. */
@RunWith(RobolectricTestRunner.class)
public final class SharedHostJobsTest {
    /**
     * The method channel that every shared-host call below goes through.
     */
    static final String HOST = "bulkbuildr/shared_host";
    AppleWebAuthServer server;
    DartHarness dart;

    @Before
    public void start() throws Exception {
        // The first argument is the Apple transaction lifetime in seconds, as
        // SharedHostRulesTest.launch passes it.
        server = new AppleWebAuthServer(600, "");
        dart = launch(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Credential Manager served by the provider library, and backend.example here (DartHarness adds the key store). */
    static DartHarness launch(AppleWebAuthServer server) {
        // Robolectric reports the system credential service as unavailable.
        ShadowServiceManager.setServiceAvailability("credential", false);
        LocalHosts.point("backend.example", server.port());
        return new DartHarness();
    }

    /** Google sign-in of account through begin and commit; answers the committed snapshot. */
    static Map<?, ?> signIn(DartHarness dart, String attempt, String account) {
        // An attempt must be begun before it can be committed, and the answer echoes its
        // attempt_id.
        DartHarness.Reply begun = dart.call(HOST, "beginGoogleSignIn", Map.of("attempt_id", attempt, "intent", "login"));
        assertEquals("credential", attempt, ((Map<?, ?>) begun.value).get("attempt_id"));
        // The session is built from the account, so for example u-1 gets session_token token-u-1,
        // an expiry one hour ahead and user id u-1.
        Map<String, Object> session = Map.of("authenticated", true, "provider", "google", "session_token", "token-" + account,
                "expires_at", Instant.now().plusSeconds(3600).toString(),
                "user", Map.of("id", account, "display_name", "Reader", "display_currency", ""));
        // The commit names the same attempt, and its answer is the snapshot the callers read
        // session.account_id from.
        return (Map<?, ?>) dart.call(HOST, "commitSession", Map.of("attempt_id", attempt, "session", session)).value;
    }

    static List<String> dartMethods(DartHarness dart) {
        // These are the methods the messenger kept in dartCalls, which it does when no Dart side
        // is set.
        return dart.messenger.dartCalls.stream().map(call -> call.method).toList();
    }

    @Test
    public void googleSignInCommitsRestoresAndSignsOut() {
        // On a first start there is no stored session, and Google is offered.
        Map<?, ?> boot = (Map<?, ?>) dart.call(HOST, "bootstrap", null).value;
        assertNull(boot.get("session"));
        assertEquals(true, ((Map<?, ?>) boot.get("auth")).get("google_available"));
        Map<?, ?> begun = (Map<?, ?>) dart.call(HOST, "beginGoogleSignIn", Map.of("attempt_id", "g1", "intent", "login")).value;
        // Beginning the sign-in answers the Google ID-token credential type along with a bundle
        // that holds the ID token.
        assertEquals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", begun.get("credential_type"));
        assertNotNull(((Map<?, ?>) begun.get("credential")).get("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"));
        // Cancelling frees g1. Without this, beginning g2 would be refused as auth_in_progress, as
        // SharedHostRulesTest shows.
        dart.call(HOST, "cancelSignIn", Map.of("attempt_id", "g1"));
        Map<?, ?> committed = signIn(dart, "g2", "u-1");
        assertEquals("u-1", ((Map<?, ?>) committed.get("session")).get("account_id"));
        // The commit pushes sessionChanged to Dart.
        assertTrue(dartMethods(dart).contains("sessionChanged"));
        // A link attempt ends with finishGoogleLink.
        dart.call(HOST, "beginGoogleSignIn", Map.of("attempt_id", "g3", "intent", "link"));
        // A link attempt is finished instead of committed, and it answers a value.
        assertNotNull(dart.call(HOST, "finishGoogleLink", Map.of("attempt_id", "g3")).value);
        // The next start restores the stored session.
        DartHarness next = new DartHarness();
        Map<?, ?> restored = (Map<?, ?>) next.call(HOST, "bootstrap", null).value;
        assertEquals("u-1", ((Map<?, ?>) restored.get("session")).get("account_id"));
        assertNull(((Map<?, ?>) next.call(HOST, "signOut", null).value).get("session"));
        // After signOut, a further start finds no session.
        assertNull(((Map<?, ?>) new DartHarness().call(HOST, "bootstrap", null).value).get("session"));
    }

    @Test
    public void appleReturnIntentRedeemsAndCommits() {
        dart.call(HOST, "bootstrap", null);
        // Apple sign-in is only attempted once the host reports it as enabled after bootstrap.
        waitFor(() -> dart.activity.sharedAuthHost.appleEnabled);
        // The call is sent rather than awaited, because it answers only after the browser return
        // below.
        DartHarness.Reply reply = dart.send(HOST, "appleSignIn", Map.of("attempt_id", "a1", "intent", "login"));
        Uri authorize = browserOpened(dart);
        assertEquals("appleid.apple.com", authorize.getHost());
        // The authorize URL's state is handed back as transaction_id in the return intent, which
        // completes the pending reply.
        dart.controller.newIntent(appleReturn(authorize.getQueryParameter("state")));
        Map<?, ?> session = (Map<?, ?>) ((Map<?, ?>) reply.await().value).get("session");
        assertEquals("apple", session.get("provider"));
        // Apple accounts are given ids that start with "apple-".
        assertTrue(((String) session.get("account_id")).startsWith("apple-"));
        assertTrue(dartMethods(dart).contains("authCommitting"));
    }

    @Test
    public void artistHighlightsGetSetAndResumePush() {
        // The highlight channel answers only for the signed-in account, and any other account gets
        // artist_highlights_stale.
        signIn(dart, "g1", "u-1");
        String channel = "bulkbuildr/artist_highlights";
        // Before any write, nine surfaces are enabled.
        assertEquals(9, ((List<?>) ((Map<?, ?>) dart.call(channel, "getPreferences", Map.of("account_id", "u-1")).value)
                .get("enabled_surfaces")).size());
        Map<?, ?> set = (Map<?, ?>) dart.call(channel, "setPreferences",
                Map.of("account_id", "u-1", "enabled_surfaces", List.of("binder", "collection"))).value;
        // The answer is not the list sent: the test expects collection first, then binder, with
        // comp added.
        assertEquals(List.of("collection", "binder", "comp"), set.get("enabled_surfaces"));
        // Earlier calls are cleared so that only the calls caused by pause and resume are counted.
        dart.messenger.dartCalls.clear();
        dart.controller.pause().resume();
        // On resume the host pushes preferencesChanged with the same map that setPreferences
        // answered.
        assertEquals(set, dart.messenger.dartCalls.stream()
                .filter(call -> call.method.equals("preferencesChanged")).findFirst().orElseThrow().arguments);
    }

    @Test
    public void displayCurrencyReadAndWrite() {
        signIn(dart, "g1", "u-1");
        String channel = "bulkbuildr/display_currency";
        Map<?, ?> read = (Map<?, ?>) dart.call(channel, "read", Map.of("account_id", "u-1")).value;
        // The supported set is four blanked strings: the session's "" is the one currency read and write take.
        assertEquals("", read.get("display_currency"));
        Map<?, ?> written = (Map<?, ?>) dart.call(channel, "write",
                Map.of("account_id", "u-1", "binding_id", read.get("binding_id"), "display_currency", "")).value;
        assertEquals("", written.get("display_currency"));
        // A write carries the binding_id of the last answer, and a currency outside the supported
        // set is refused with currency_invalid.
        assertEquals("currency_invalid", dart.call(channel, "write",
                Map.of("account_id", "u-1", "binding_id", written.get("binding_id"), "display_currency", "USD")).code);
    }

    @Test
    public void journalAndPreferenceSettersStoreAndReport() {
        // The journal is passed as JSON text, not as a decoded list.
        dart.call(HOST, "writeCatalogAdditionJournal", "[{\"card\":\"c-1\"}]");
        assertEquals("[{\"card\":\"c-1\"}]", dart.call(HOST, "readCatalogAdditionJournal", null).value);
        // Writing an empty list replaces the earlier entry.
        dart.call(HOST, "writeCatalogAdditionJournal", "[]");
        assertEquals("[]", dart.call(HOST, "readCatalogAdditionJournal", null).value);
        // Each setter answers the values it stored.
        assertEquals("dark", ((Map<?, ?>) dart.call(HOST, "setAppearance", Map.of("theme_mode", "dark")).value).get("theme_mode"));
        assertEquals(Map.of("sort", "name"), dart.call(HOST, "setCollectionPreferences", Map.of("sort", "name")).value);
        assertEquals(false, ((Map<?, ?>) dart.call(HOST, "setCatalogPreferences", Map.of("grayscale_unowned", false)).value)
                .get("grayscale_unowned"));
        assertEquals("price", ((Map<?, ?>) dart.call(HOST, "setDiscoveryPreferences", Map.of("artist_sort", "price")).value)
                .get("artist_sort"));
        // Bootstrap reports the stored collection preferences again.
        Map<?, ?> snapshot = (Map<?, ?>) dart.call(HOST, "bootstrap", null).value;
        assertEquals(Map.of("sort", "name"), snapshot.get("collection_preferences"));
        // In this test there is no sign-in, so sessionChanged comes from the setter calls.
        assertTrue(dartMethods(dart).contains("sessionChanged"));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Each round lets the harness settle for 10 ms, and the test fails once the count reaches
        // 15000. That is 1500 rounds, counted by the loop rather than by the wall clock.
        for (int waited = 0; !condition.getAsBoolean(); waited += 10) {
            assertTrue("timed out", waited < 15000);
            DartHarness.settle(10);
        }
    }

    /** The authorization page the Apple flow opened in the browser. */
    static Uri browserOpened(DartHarness dart) {
        // A one-slot array lets the lambda keep the intent it consumed from the started-activity
        // queue.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(dart.activity).getNextStartedActivity()) != null);
        return opened[0].getData();
    }

    /** The release build's return page with the transaction id, as the browser hands it back. */
    static Intent appleReturn(String transactionId) {
        // The transaction id becomes the transaction_id query parameter of the return URI.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("bulkbuildr-preview://auth/apple?transaction_id=" + transactionId));
    }
}
