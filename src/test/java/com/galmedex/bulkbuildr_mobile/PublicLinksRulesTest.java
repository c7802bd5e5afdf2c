/*
 * Checks the refusals and limits around public links, vendor mode and viewed links, driving the
 * host through DartHarness channel calls and reusing the sign-in, view and recent-list helpers of
 * PublicLinksJobsTest. Vendor-mode and link tests start signed in, while the history tests start
 * from a fresh harness with no session. Each test asserts either a refusal code or the state that
 * remains after the call.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules public links, onboarding, vendor mode, vendor ingress and VIEW history rest on. */
@RunWith(RobolectricTestRunner.class)
public final class PublicLinksRulesTest {
    /**
     * Shared with PublicLinksJobsTest so the account the helpers sign in is the one these calls
     * name.
     */
    private static final String ACCOUNT = PublicLinksJobsTest.ACCOUNT;

    @Test
    public void vendorModeRefusesANonBooleanValueAndKeepsTheFlag() {
        DartHarness dart = PublicLinksJobsTest.signedIn();
        // The read supplies the binding_id that the write carries, so the refusal comes from the
        // "yes" value alone.
        Map read = (Map) dart.call("bulkbuildr/vendor_mode", "read", Map.of("account_id", ACCOUNT)).value;
        assertEquals("vendor_mode_invalid", dart.call("bulkbuildr/vendor_mode", "write",
                Map.of("account_id", ACCOUNT, "binding_id", read.get("binding_id"), "enabled", "yes")).code);
        // A fresh read shows the flag still false after the refused write.
        assertEquals(false, ((Map) dart.call("bulkbuildr/vendor_mode", "read", Map.of("account_id", ACCOUNT)).value).get("enabled"));
    }

    @Test
    public void publicLinksRefuseAnUnsafeLink() {
        DartHarness dart = PublicLinksJobsTest.signedIn();
        // A plain http link, a javascript scheme and an https link with user info in the authority
        // are each expected to be refused.
        for (String url : List.of("http://example.com/x", "javascript:alert(1)", "https://user@example.com/x")) {
            assertEquals(url, "public_link_invalid",
                    dart.call("bulkbuildr/public_links", "open", Map.of("account_id", ACCOUNT, "url", url)).code);
        }
        // Refused links start no activity, so nothing is waiting to be started.
        assertNull(shadowOf(dart.activity).getNextStartedActivity());
    }

    @Test
    public void aLinkThatNormalisesToNothingIsNotRecorded() {
        DartHarness dart = new DartHarness();
        PublicLinksJobsTest.view(dart, "/vendors/3");
        PublicLinksJobsTest.view(dart, "mailto:someone@example.com");
        // A bare path and a mailto link leave the recent list empty.
        assertEquals(List.of(), PublicLinksJobsTest.recent(dart));
        // The vendor ingress queue stays empty too.
        assertEquals(List.of(), dart.call("bulkbuildr/vendor_ingress", "drain", null).value);
    }

    @Test
    public void theNinthLinkDropsTheOldest() {
        DartHarness dart = new DartHarness();
        for (int i = 1; i <= 9; i++) {
            PublicLinksJobsTest.view(dart, "https://example.com/v/" + i);
        }
        List<Object> recent = PublicLinksJobsTest.recent(dart);
        // The list holds at most eight links, so viewing nine drops v/1, the oldest.
        assertEquals(8, recent.size());
        // The oldest link sits first and the newest last.
        assertEquals("https://example.com/v/2", recent.get(0));
        assertEquals("https://example.com/v/9", recent.get(7));
    }
}
