package com.galmedex.bulkbuildr_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartMessenger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import unnamed.Callback;
import unnamed.DeviceKeyStore;
import unnamed.UserSession;

/**
 * The Dart side in tests: starts MainActivity as Android does, calls its channels as Dart would and runs the
 * main looper until the reply comes. The host's calls on Dart are kept in messenger.dartCalls.
 */
public final class DartHarness {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final DartMessenger messenger;

    public DartHarness() {
        this(null);
    }

    public DartHarness(Intent launch) {
        // The device's key store, which the session and notification storage need, is played by a stand-in.
        DeviceKeyStore.install();
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        messenger = activity.flutterEngine.messenger;
    }

    /** Signs account in as an earlier sign-in leaves it: a stored session, which Dart's bootstrap takes in. */
    public DartHarness signIn(String account) {
        try {
            // The display currency is one of the session's hidden supported values (all "").
            activity.sharedAuthHost.keys().save(new UserSession(account, "token-" + account,
                    Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS), "Ann", "", "google"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        call("bulkbuildr/shared_host", "bootstrap", null);
        return this;
    }

    /** Calls method on channel and waits for the reply (at most 15 s). */
    public Reply call(String channel, String method, Object arguments) {
        return send(channel, method, arguments).await();
    }

    /** Calls method on channel without waiting. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger.callFromDart(channel, method, arguments, reply);
        return reply;
    }

    /** Runs the main looper for a while, so that what background tasks post to it is delivered. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** What the host answered: a value, an error, or not implemented. */
    public static final class Reply implements Callback {
        public volatile boolean answered;
        public Object value;
        public String code;
        public String message;
        public Object details;
        public boolean notImplemented;

        public Reply await() {
            for (int waited = 0; !answered && waited < 15000; waited += 10) {
                settle(10);
            }
            if (!answered) {
                throw new AssertionError("no reply");
            }
            return this;
        }

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            message = errorMessage;
            details = errorDetails;
            answered = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }

        @Override
        public String toString() {
            return code != null ? "error " + code + ": " + message + " " + details
                    : notImplemented ? "notImplemented" : "success " + value;
        }
    }
}
