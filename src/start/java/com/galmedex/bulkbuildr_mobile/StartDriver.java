package com.galmedex.bulkbuildr_mobile;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.galmedex.bulkbuildr_mobile.media.AndroidPhotoSegmentationService;
import com.galmedex.bulkbuildr_mobile.notifications.BulkBuildrMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.internal.TextListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AppleWebAuthServer;
import unnamed.Callback;
import unnamed.DeviceKeyStore;
import unnamed.LocalHosts;
import unnamed.ModelUpdateManager;
import unnamed.NotificationClient;

/**
 * The start command: launches MainActivity under Robolectric, with the Flutter engine stand-in, and plays
 * the Dart side and the system's deliveries from standard input, one JSON object a line:
 * {"channel": c, "method": m, "arguments": a}, {"intent": {"action", "data", "extras"}},
 * {"permission": {"requestCode", "permissions", "grantResults"}},
 * {"activityResult": {"requestCode", "resultCode", "data", "extras", "clip"}}, {"push": {"data": {...}}},
 * {"tap": text} (a tap on the open dialog's view that shows or describes text, as the camera's shutter),
 * {"platformView": {"viewType", "id", "arguments"}} (the engine makes and shows a platform view Dart asked for),
 * {"lifecycle": "pause" | "resume" | "restart"} (restart: a new start of the app's process).
 * The device has one back camera with a flash (CameraDevices, RearCameraStandIn), and notifications are not
 * allowed until the user grants POST_NOTIFICATIONS.
 * It prints each reply and each call that the host makes on Dart, one JSON object a line, and after each input
 * the notifications the app newly posted and the activities it newly started.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartDriver {
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        // A failed start is told on standard error; standard output keeps only the replies.
        junit.addListener(new TextListener(System.err));
        System.exit(junit.run(StartDriver.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // -Dbulkbuildr.models.dir=<folder>: the models.example stand-in serves that folder's manifest and models.
        if (System.getProperty("bulkbuildr.models.dir") != null) {
            unnamed.ModelsServer.start(new java.io.File(System.getProperty("bulkbuildr.models.dir")));
        }
        startLocalBackend();
        // The device's key store, which the notification state's encryption needs, is played by a stand-in.
        DeviceKeyStore.install();
        // The device has a rear camera: CameraX reaches it through RearCameraStandIn.
        CameraDevices.addBackCamera();
        // A new install on the manifest's target SDK may not post notifications until the user allows them.
        shadowOf(notifications()).setNotificationsEnabled(false);
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        DartMessenger messenger = activity.flutterEngine.messenger;
        Map<Notification, Boolean> shown = new IdentityHashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JSONObject input = new JSONObject(line);
            if (input.has("channel")) {
                String name = input.getString("channel") + "." + input.getString("method");
                boolean[] answered = new boolean[1];
                messenger.callFromDart(input.getString("channel"), input.getString("method"),
                        toJava(input.opt("arguments")), new Reply(name, answered));
                // The reply may come from a background task: the main looper runs until it arrives.
                for (int waited = 0; !answered[0] && waited < 15000; waited += 20) {
                    settle(20);
                }
                if (!answered[0]) {
                    print("reply", name, "pending", true);
                }
            } else if (input.has("intent")) {
                controller.newIntent(toIntent(input.getJSONObject("intent")));
            } else if (input.has("permission")) {
                JSONObject permission = input.getJSONObject("permission");
                JSONArray names = permission.getJSONArray("permissions");
                JSONArray grants = permission.getJSONArray("grantResults");
                String[] permissions = new String[names.length()];
                int[] grantResults = new int[grants.length()];
                for (int i = 0; i < permissions.length; i++) {
                    permissions[i] = names.getString(i);
                }
                for (int i = 0; i < grantResults.length; i++) {
                    grantResults[i] = grants.getInt(i);
                    // The system keeps the user's grant before the activity hears of it.
                    if (grantResults[i] == 0) {
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
                        if (permissions[i].equals(Manifest.permission.POST_NOTIFICATIONS)) {
                            shadowOf(notifications()).setNotificationsEnabled(true);
                        }
                    }
                }
                activity.onRequestPermissionsResult(permission.getInt("requestCode"), permissions, grantResults);
            } else if (input.has("activityResult")) {
                JSONObject result = input.getJSONObject("activityResult");
                // "extras" and "clip" (a list of URIs, as a multiple pick returns them) are optional.
                Intent data = result.has("data") || result.has("extras") || result.has("clip") ? toIntent(result) : null;
                JSONArray clip = result.optJSONArray("clip");
                for (int i = 0; clip != null && i < clip.length(); i++) {
                    ClipData.Item item = new ClipData.Item(Uri.parse(clip.getString(i)));
                    if (i == 0) {
                        data.setClipData(new ClipData("picked", new String[]{"*/*"}, item));
                    } else {
                        data.getClipData().addItem(item);
                    }
                }
                activity.onActivityResult(result.getInt("requestCode"), result.getInt("resultCode"), data);
            } else if (input.has("platformView")) {
                JSONObject platformView = input.getJSONObject("platformView");
                PlatformView view = ((PlatformViewFactory) activity.flutterEngine.platformViewRegistry.factories
                        .get(platformView.getString("viewType"))).create(activity, platformView.getInt("id"), toJava(platformView.opt("arguments")));
                activity.addContentView(view.getView(), new ViewGroup.LayoutParams(640, 480));
            } else if (input.has("push")) {
                Bundle bundle = new Bundle();
                JSONObject data = input.getJSONObject("push").getJSONObject("data");
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    bundle.putString(key, data.getString(key));
                }
                Robolectric.buildService(BulkBuildrMessagingService.class).create().get()
                        .onMessageReceived(new RemoteMessage(bundle));
            } else if (input.has("tap")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                ArrayList<View> views = new ArrayList<>();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getWindow().getDecorView().findViewsWithText(views, input.getString("tap"),
                            View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                }
                if (!views.isEmpty()) {
                    views.get(0).performClick();
                }
            } else if (input.has("lifecycle")) {
                String step = input.getString("lifecycle");
                if (step.equals("pause")) {
                    controller.pause();
                } else if (step.equals("resume")) {
                    controller.resume();
                } else if (step.equals("restart")) {
                    // A new process: the activity goes, and so does what the app keeps in static fields; the
                    // app's files and the device's key store stay.
                    controller.pause().stop().destroy();
                    NotificationClient.factory.instance = null;
                    ModelUpdateManager.sharedCache = null;
                    controller = launch();
                    activity = controller.get();
                    messenger = activity.flutterEngine.messenger;
                }
            }
            settle(200);
            report(shown);
        }
        controller.pause().stop().destroy();
    }

    // Launches MainActivity as the launcher does; the host's calls on Dart are printed.
    private static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().flutterEngine.messenger.dartSide = (channel, method, arguments, callback) ->
                print("dart", channel + "." + method, "arguments", arguments);
        return controller;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Prints what the app shows outside Dart: each notification newly posted, with the action of its tap, and
    // each activity newly started (for a chooser, the intent it offers).
    private static void report(Map<Notification, Boolean> shown) {
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            if (shown.put(notification, true) == null) {
                Intent tap = notification.contentIntent == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
                print("notification", json("channel", notification.getChannelId(),
                        "title", Objects.toString(notification.extras.getCharSequence(Notification.EXTRA_TITLE), null),
                        "text", Objects.toString(notification.extras.getCharSequence(Notification.EXTRA_TEXT), null),
                        "action", tap == null ? null : tap.getAction()));
            }
        }
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); started != null;
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            Intent offered = Intent.ACTION_CHOOSER.equals(started.getAction())
                    ? started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : started;
            Map<String, String> extras = new LinkedHashMap<>();
            Bundle bundle = offered.getExtras();
            for (String key : bundle == null ? Set.<String>of() : bundle.keySet()) {
                if (bundle.get(key) instanceof CharSequence) {
                    extras.put(key, bundle.get(key).toString());
                }
            }
            print("started", json("action", offered.getAction(), "data", offered.getDataString(),
                    "type", offered.getType(), "extras", extras));
        }
    }

    // Runs the main looper for a while, so that what background tasks post to it is delivered, and starts
    // the services the app asked for, as the system would.
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && AndroidPhotoSegmentationService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(AndroidPhotoSegmentationService.class, service).create().startCommand(0, 1);
            }
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    private static Intent toIntent(JSONObject json) throws Exception {
        Intent intent = new Intent(json.optString("action", null));
        if (json.has("data")) {
            intent.setData(Uri.parse(json.getString("data")));
        }
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, extras.getString(key));
            }
        }
        return intent;
    }

    // JSON as Flutter's standard codec hands it to the host: maps, lists, strings, numbers, booleans, and
    // {"$bytes": base64} for a Uint8List.
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject && ((JSONObject) json).length() == 1 && ((JSONObject) json).has("$bytes")) {
            return java.util.Base64.getDecoder().decode(((JSONObject) json).getString("$bytes"));
        }
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    // Prints one JSON object made of the given keys and values.
    private static void print(Object... keysAndValues) {
        System.out.println(json(keysAndValues));
        System.out.flush();
    }

    // One JSON object made of the given keys and values.
    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], JSONObject.wrap(keysAndValues[i + 1]));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static final class Reply implements Callback {
        private final String name;
        private final boolean[] answered;

        Reply(String name, boolean[] answered) {
            this.name = name;
            this.answered = answered;
        }

        @Override
        public void success(Object result) {
            answered[0] = true;
            print("reply", name, "success", result);
        }

        @Override
        public void error(String code, String message, Object details) {
            answered[0] = true;
            print("reply", name, "error", code, "message", message, "details", details);
        }

        @Override
        public void notImplemented() {
            answered[0] = true;
            print("reply", name, "notImplemented", true);
        }
    }

    // -Dbulkbuildr.backend=local: the sign-in services run here. The Apple web sign-in stand-in serves
    // backend.example (its transactions are logged on standard error, so that the browser's return can be
    // given as an intent; -Dbulkbuildr.backend.currency sets its account's display currency, "" by default),
    // Google sign-in goes to its stand-in provider (the device has no system Credential Manager service),
    // and the session is kept with the key store stand-in.
    private static void startLocalBackend() throws Exception {
        if (!"local".equals(System.getProperty("bulkbuildr.backend"))) {
            return;
        }
        AppleWebAuthServer apple = new AppleWebAuthServer(600, System.getProperty("bulkbuildr.backend.currency", ""));
        apple.log = System.err;
        LocalHosts.point("backend.example", apple.port());
        ShadowServiceManager.setServiceAvailability("credential", false);
    }
}
