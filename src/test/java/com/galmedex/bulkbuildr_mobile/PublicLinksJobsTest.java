/*
 * Runs several small channels through a harness signed in as acct-1. public_links opens and shares
 * a URL. onboarding reads, completes and resets with binding ids, and vendor_mode reads and writes
 * a flag. vendor_ingress drains the links delivered as VIEW intents, which arrive on a harness
 * that is not signed in. recent reads the activity's bounded history of those links straight from
 * its ring buffer.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BoundedDeque;

/** Through the program: public links, onboarding, vendor mode, vendor ingress, VIEW history. */
@RunWith(RobolectricTestRunner.class)
public final class PublicLinksJobsTest {
    static final String ACCOUNT = "acct-1";

    /** Leaves the account signed in, as a finished sign-in does. */
    static DartHarness signedIn() {
        // Signs acct-1 in on a new harness for the tests that need an account.
        return new DartHarness().signIn(ACCOUNT);
    }

    static void view(DartHarness dart, String url) {
        // Delivers a VIEW intent with the URL as data, as an outside link would.
        dart.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static List<Object> recent(DartHarness dart) {
        // Reads the deque's fields directly: count entries, starting at head and passing each
        // position through wrapIndex, oldest first.
        BoundedDeque urls = dart.activity.recentUrls.urls;
        List<Object> out = new java.util.ArrayList<>();
        for (int i = 0; i < urls.count; i++) {
            out.add(urls.elementData[urls.wrapIndex(urls.head + i)]);
        }
        return out;
    }

    @Test
    public void publicLinksOpenAndShare() {
        DartHarness dart = signedIn();
        Map args = Map.of("account_id", ACCOUNT, "url", "https://example.com/vendor/7");
        // open answers presented and starts a browsable VIEW of the same URL.
        assertEquals(Map.of("account_id", ACCOUNT, "presented", true), dart.call("bulkbuildr/public_links", "open", args).value);
        Intent open = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://example.com/vendor/7", open.getDataString());
        // share starts a chooser wrapping ACTION_SEND with the URL as its text.
        assertEquals(Map.of("account_id", ACCOUNT, "presented", true), dart.call("bulkbuildr/public_links", "share", args).value);
        Intent chooser = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://example.com/vendor/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onboardingReadCompleteReset() {
        DartHarness dart = signedIn();
        // Every onboarding call carries the version, here 0.5.
        Map read = (Map) dart.call("bulkbuildr/onboarding", "read", Map.of("account_id", ACCOUNT, "version", "0.5")).value;
        assertEquals(false, read.get("completed"));
        Map done = (Map) dart.call("bulkbuildr/onboarding", "complete",
                Map.of("account_id", ACCOUNT, "version", "0.5", "binding_id", read.get("binding_id"))).value;
        assertEquals(true, done.get("completed"));
        Map again = (Map) dart.call("bulkbuildr/onboarding", "read", Map.of("account_id", ACCOUNT, "version", "0.5")).value;
        assertEquals(true, again.get("completed"));
        // The binding of an earlier call is stale once a newer one is issued.
        assertEquals("onboarding_stale", dart.call("bulkbuildr/onboarding", "reset",
                Map.of("account_id", ACCOUNT, "version", "0.5", "binding_id", done.get("binding_id"))).code);
        // The binding from the latest read is accepted, and reset clears completed.
        Map reset = (Map) dart.call("bulkbuildr/onboarding", "reset",
                Map.of("account_id", ACCOUNT, "version", "0.5", "binding_id", again.get("binding_id"))).value;
        assertEquals(false, reset.get("completed"));
    }

    @Test
    public void vendorModeReadWrite() {
        DartHarness dart = signedIn();
        Map read = (Map) dart.call("bulkbuildr/vendor_mode", "read", Map.of("account_id", ACCOUNT)).value;
        assertEquals(false, read.get("enabled"));
        // The write answer echoes the same map it was sent, enabled included.
        Map write = Map.of("account_id", ACCOUNT, "binding_id", read.get("binding_id"), "enabled", true);
        assertEquals(write, dart.call("bulkbuildr/vendor_mode", "write", write).value);
        assertEquals(true, ((Map) dart.call("bulkbuildr/vendor_mode", "read", Map.of("account_id", ACCOUNT)).value).get("enabled"));
    }

    @Test
    public void vendorIngressDrainsTheViewLinks() {
        DartHarness dart = new DartHarness();
        view(dart, "https://example.com/vendors/3");
        view(dart, "https://example.com/vendors/4");
        // drain returns the VIEW links in arrival order, then empty on the next call.
        assertEquals(List.of("https://example.com/vendors/3", "https://example.com/vendors/4"),
                dart.call("bulkbuildr/vendor_ingress", "drain", null).value);
        assertEquals(List.of(), dart.call("bulkbuildr/vendor_ingress", "drain", null).value);
        dart.controller.pause().stop().destroy();
        // Destroying the activity clears the history's observer.
        assertNull(dart.activity.recentUrls.observer);
    }

    @Test
    public void viewHistoryKeepsNormalisedLinksWithoutConsecutiveRepeats() {
        DartHarness dart = new DartHarness();
        view(dart, " HTTPS://Example.COM/a?x=1#top ");
        view(dart, "https://example.com/a?x=1");
        view(dart, "https://example.com/b");
        view(dart, "https://example.com/a?x=1");
        assertEquals(List.of("https://example.com/a?x=1", "https://example.com/b", "https://example.com/a?x=1"), recent(dart));
        // The observer is told of every accepted link, the skipped repeat included.
        assertEquals(4, ((List) dart.call("bulkbuildr/vendor_ingress", "drain", null).value).size());
    }
}
