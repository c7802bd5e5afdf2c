/*
 * Starts MainActivity through Robolectric's full setup and checks that each of the sixteen listed
 * channels has a handler that answers Dart. Each channel is sent an unknown method name with null
 * arguments and must call back exactly once, whether as success, error or notImplemented. The
 * activity is then paused, stopped and destroyed.
 */
package com.galmedex.bulkbuildr_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Callback;

/**
 * S1: MainActivity starts through the Flutter activity base, every channel answers Dart, and the
 * lifecycle runs to destroy.
 */
@RunWith(RobolectricTestRunner.class)
public final class MainActivityStartTest {
    /**
     * A channel registered by the host but missing from this list goes unchecked.
     */
    private static final String[] CHANNELS = {
            "bulkbuildr/shared_host", "bulkbuildr/notifications", "bulkbuildr/binder_photos",
            "bulkbuildr/model_updates", "bulkbuildr/collectr", "bulkbuildr/public_links",
            "bulkbuildr/artist_highlights", "bulkbuildr/guided_scan", "bulkbuildr/onboarding",
            "bulkbuildr/vendor_mode", "bulkbuildr/vendor_ingress", "bulkbuildr/display_currency",
            "bulkbuildr/photos", "bulkbuildr/artist_credit", "bulkbuildr/scan_history", "bulkbuildr/scanner",
    };

    @Test
    public void startsAndEveryChannelAnswers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.flutterEngine);
        DartMessenger messenger = activity.flutterEngine.messenger;
        // The scanner preview platform view must be registered as well as the channels.
        assertTrue(activity.flutterEngine.platformViewRegistry.factories.containsKey("bulkbuildr/scanner_preview"));
        for (String channel : CHANNELS) {
            assertTrue(channel, messenger.handlers.containsKey(channel));
            List<String> replies = new ArrayList<>();
            // A method name no handler knows, so each handler's fallback path is what answers.
            messenger.callFromDart(channel, "noSuchMethod", null, new Callback() {
                @Override
                public void success(Object result) {
                    replies.add("success");
                }

                @Override
                public void error(String code, String message, Object details) {
                    replies.add(code);
                }

                @Override
                public void notImplemented() {
                    replies.add("notImplemented");
                }
            });
            // Zero replies means the call was never answered, and two means it was answered twice;
            // the kind of reply does not matter.
            assertEquals(channel, 1, replies.size());
        }
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
