/*
 * Collects unrelated helpers: posting a price-alert notification with a tap PendingIntent on one
 * of two channels, mapping credential failure types to exceptions and failure bundles, building a
 * priority scheduling config, converting recognised text blocks into records, logging profile
 * install results, and looking up message info and module versions. The class implements several
 * single-method interfaces and keeps no instance state, so any instance serves any of them. The
 * static methods stand alone, except that showPriceAlert calls createPriceAlertChannels before
 * each post.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.ai.edge.litert.Environment;
import com.galmedex.bulkbuildr.R;
import com.galmedex.bulkbuildr_mobile.MainActivity;
import com.galmedex.bulkbuildr_mobile.notifications.BulkBuildrMessagingService;

import kotlin.collections.EmptyList;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppHelpers implements ValueProvider, MessageInfoProvider, TaskRequestFactory, ErrorListener, TaskResultHandler, DefaultsProvider, ValueTransformer, ErrorSink, EncodingSetup, AvailabilityChecker, Clock {
    /**
     * Six distinct instances with no per-instance state, so they behave the same and differ only
     * in identity.
     */
    public static final AppHelpers primary = new AppHelpers();
    public static final AppHelpers secondary = new AppHelpers();
    public static final AppHelpers tertiary = new AppHelpers();
    public static final AppHelpers quaternary = new AppHelpers();
    public static final AppHelpers quinary = new AppHelpers();
    public static final AppHelpers senary = new AppHelpers();

    /**
     * Posts only when the status string is exactly "authorized" and shouldShow accepts the alert.
     * markDelivered runs before the notification is built, so any exception thrown later in this
     * method still comes after that call.
     */
    public static final void showPriceAlert(BulkBuildrMessagingService service, NotificationClient firebaseTokenManager, PriceAlert alert) throws IOException, NoSuchAlgorithmException, JSONException {
        int stability = BulkBuildrMessagingService.INIT_MARKER;
        if (firebaseTokenManager.authorizationStatus().equals("authorized") && firebaseTokenManager.shouldShow(alert)) {
            firebaseTokenManager.markDelivered();
            // Takes the tap action's metadata and drops the "kind" key; every other entry is
            // copied in iteration order.
            Map actionMetadata = alert.actionMetadata("tap");
            LinkedHashMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) actionMetadata.entrySet()) {
                if (!Equality.areEqual((String) entry.getKey(), "kind")) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            // Values become strings through toString, so every remaining metadata value must be
            // non-null.
            Map routeExtras = new LinkedHashMap<>(MapSizing.capacityFor(filtered.size()));
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                routeExtras.put(entry.getKey(), entry.getValue().toString());
            }
            Intent withRoute = new Intent(service, (Class<?>) MainActivity.class);
            withRoute.setAction("com.galmedex.bulkbuildr.PRICE_ALERT");
            // The identifier category:id makes each alert's intent differ under Intent equality,
            // so getActivity with the shared request code 0 yields a separate PendingIntent per
            // alert rather than reusing one; e.g. category "drop" and id "42" give "drop:42".
            withRoute.setIdentifier(alert.category + ":" + alert.id);
            withRoute.setFlags(603979776);
            // The route travels as one JSON string under a versioned extra key; e.g. metadata
            // {kind=open, sku=7} becomes {"sku":"7"}.
            withRoute.putExtra("bulkbuildr.notification.route.v1", new JSONObject(routeExtras).toString());
            PendingIntent openIntent = PendingIntent.getActivity(service, 0, withRoute, 201326592);
            // isAudible picks the sound channel or the quiet one; both are created on the next
            // line before the builder refers to the id.
            String channelId = firebaseTokenManager.isAudible() ? "bulkbuildr.price_alerts.v1" : "bulkbuildr.price_alerts.quiet.v1";
            createPriceAlertChannels(service);
            NotificationBuilder builder = new NotificationBuilder(service, channelId);
            builder.notification.icon = R.drawable.ic_notification_bulkbuildr;
            builder.contentTitle = NotificationBuilder.limitLength("BulkBuildr price alert");
            builder.contentText = NotificationBuilder.limitLength("Open BulkBuildr to review a price alert.");
            builder.contentIntent = openIntent;
            builder.setAutoCancel(true);
            builder.visibility = 0;
            Notification notification = builder.build();
            NotificationManagerHelper notificationManager = new NotificationManagerHelper(service);
            String tag = alert.id;
            BaseBundle extras = notification.extras;
            // When the built notification asks for the side channel, it goes to the shared
            // SideChannelManager's handler as a NotifyTask, and any notification already posted
            // with this tag and id 0 is cancelled.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotifyTask task = new NotifyTask(service.getPackageName(), tag, notification);
                // The lock makes the lazy creation of the single shared manager happen once, even
                // if several threads post at the same time.
                synchronized (NotificationManagerHelper.sideChannelLock) {
                    if (NotificationManagerHelper.sideChannelManager == null) {
                        NotificationManagerHelper.sideChannelManager = new SideChannelManager(service.getApplicationContext());
                    }
                    SideChannelManager sideChannel = NotificationManagerHelper.sideChannelManager;
                    sideChannel.handler.obtainMessage(0, task).sendToTarget();
                }
                notificationManager.manager.cancel(tag, 0);
                return;
            }
            // Tag alert.id with id 0 means a later alert with the same id replaces the earlier
            // notification instead of adding another.
            notificationManager.manager.notify(tag, 0, notification);
        }
    }

    /**
     * Builds the environment with an empty option-key array and an empty value array. The long
     * handle from Environment.create goes to the constructor as is.
     */
    public static Environment createLiteRtEnvironment() {
        int defaultFlags = Environment.DEFAULT_FLAGS;
        int[] optionKeys = SetConversions.toIntArray(new ArrayList<>(CollectionSizes.sizeOrDefault(EmptySet.INSTANCE)));
        String[] strArr = new String[0];
        long create = Environment.create(optionKeys, (String[]) ArrayHelper.toTypedArray(EmptyList.INSTANCE, strArr));
        return new Environment(create);
    }

    /**
     * Maps a credential failure type to an exception. The hashCode comparison only narrows the
     * choice, and equals confirms the string, since different strings can share a hash. A null or
     * unrecognised type gives GetCredentialUnknownException, and "GET_INTERRUPTED" gives
     * GetCredentialInterruptedException.
     */
    public static GetCredentialException exceptionFor(String type, String message) {
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != -1567968963) {
                if (hashCode != -154594663) {
                    if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                        return new NoCredentialException(message);
                    }
                } else if (type.equals("GET_INTERRUPTED")) {
                    return new GetCredentialInterruptedException(message);
                }
            } else if (type.equals("GET_CANCELED_TAG")) {
                return new GetCredentialCancellationException(message);
            }
            return new GetCredentialUnknownException(message);
        }
        return new GetCredentialUnknownException(message);
    }

    /**
     * Reports a failure to the caller's ResultReceiver: the bundle carries FAILURE_RESPONSE true
     * plus the exception type and message, under result code Integer.MAX_VALUE. A type such as
     * "GET_INTERRUPTED" matches a case in exceptionFor.
     */
    public static void sendFailureResponse(ResultReceiver resultReceiver, String exceptionType, String message) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", exceptionType);
        bundle.putString("EXCEPTION_MESSAGE", message);
        resultReceiver.send(Integer.MAX_VALUE, bundle);
    }

    @Override
    public TaskRequest createTaskRequest(TaskSpec schedule) {
        // Copies the spec's fields into a DefaultTaskRequest; label and payload are cast, so a
        // spec holding other types there throws ClassCastException.
        return new DefaultTaskRequest(schedule.target, (String) schedule.label, (TaskPayload) schedule.payload, schedule.arguments, schedule.extras);
    }

    @Override
    public Map defaultSettings(ConfigName name) {
        return EmptyMap.INSTANCE;
    }

    @Override
    public int checkAvailability(Context context, String moduleId, boolean force) {
        return ModuleVersions.remoteVersion(context, moduleId, force);
    }

    @Override
    public Object transformMetadata(Object value) {
        RecognizedTextBlock block = (RecognizedTextBlock) value;
        BoundingPolygon polygon = block.boundingPolygon;
        String language = block.language;
        List corners = PolygonGeometry.cornerPoints(polygon);
        String rawText = block.text;
        String text = TextChecks.isNullOrEmpty(rawText) ? "" : rawText;
        Rect bounds = PolygonGeometry.boundingRect(corners);
        String languageCode = TextChecks.isNullOrEmpty(language) ? "und" : language;
        float rotation = block.boundingPolygon.rotation;
        return new SettingsRecord(text, bounds, corners, languageCode);
    }

    @Override
    public MessageInfo getMessageInfo(Class cls) {
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            RequirementChecks.fail("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            return (MessageInfo) GeneratedMessage.defaultInstances.get(cls.asSubclass(GeneratedMessage.class)).dynamicMethod(3, null);
        } catch (Exception e) {
            RequirementChecks.failWithCause("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
    }

    @Override
    public int getPackageVersion(Context context, String moduleId) {
        return ModuleVersions.localVersion(context, moduleId);
    }

    @Override
    public boolean isMessageType(Class cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }

    @Override
    public Object get() {
        AppHelpers worker = new AppHelpers();
        HashMap hashMap = new HashMap();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            hashMap.put(EventPriority.DEFAULT, new PriorityDelayConfig(TimeUnit.SECONDS.toMillis(30L), TimeUnit.DAYS.toMillis(1L), set));
            if (set != null) {
                hashMap.put(EventPriority.HIGHEST, new PriorityDelayConfig(TimeUnit.SECONDS.toMillis(1L), TimeUnit.DAYS.toMillis(1L), set));
                if (set != null) {
                    // The idle flag set is unmodifiable, so code holding the config cannot add to
                    // it.
                    Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)));
                    if (idleFlags != null) {
                        hashMap.put(EventPriority.VERY_LOW, new PriorityDelayConfig(TimeUnit.DAYS.toMillis(1L), TimeUnit.DAYS.toMillis(1L), idleFlags));
                        // Every EventPriority value needs an entry. Adding a priority without
                        // adding a config here reaches Checks.fail.
                        if (hashMap.keySet().size() >= EventPriority.values().length) {
                            new HashMap();
                            return new PrioritySchedulerConfig(worker, hashMap);
                        }
                        Checks.fail("Not all priorities have been configured");
                        return null;
                    }
                    RequirementChecks.failNull("Null flags");
                    return null;
                }
                RequirementChecks.failNull("Null flags");
                return null;
            }
            RequirementChecks.failNull("Null flags");
            return null;
        }
        RequirementChecks.failNull("Null flags");
        return null;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    // Registers the encoder used for each logged message type.
    public void registerTypeAdapters(ContextBinder registry) {
        // The registry gets these fourteen class and encoder pairs in this order; a newly logged
        // class needs its own line here.
        registry.withSerializer(SessionEntry.class, ObjectValidator.INSTANCE);
        registry.withSerializer(PipelineEvent.class, HrDescriptorSerializer.INSTANCE);
        registry.withSerializer(ModelRecord.class, ClassValidator.INSTANCE);
        registry.withSerializer(InferenceParams.class, FailingCodecAdapter.INSTANCE);
        registry.withSerializer(InferenceEntry.class, EmptyObjectMapperB.INSTANCE);
        registry.withSerializer(DownloadStats.class, ProtoRegistrarA.INSTANCE);
        registry.withSerializer(DownloadMetrics.class, EmptyObjectMapper.INSTANCE);
        registry.withSerializer(DetectionMetrics.class, ReflectiveTypeValidator.INSTANCE);
        registry.withSerializer(EngineSummary.class, ReflectiveTypeValidator2.INSTANCE);
        registry.withSerializer(StreamValidator.class, FallbackEncoder.INSTANCE);
        registry.withSerializer(LaunchSnapshot.class, ClassRegistrar.INSTANCE);
        registry.withSerializer(StageEvent.class, ProtoTypeValidator.INSTANCE);
        registry.withSerializer(SourceRecord.class, NestedTypeValidator.INSTANCE);
        registry.withSerializer(ThroughputStats.class, TypeCheckValidator.INSTANCE);
    }

    @Override
    public void onFailure(Exception exc) {
        SessionOwner.LOG.warn(null, String.format("Could not sync active asset packs. %s", exc));
    }

    @Override
    public void report() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object data) {
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable. For those codes data
        // must be a Throwable or null, or the cast throws ClassCastException. Code 9 and any
        // unlisted code log an empty string at debug level.
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    @Override
    public Object awaitResult(SegmentationSingle segmentationSingle) {
        try {
            if (segmentationSingle.isSuccessful()) {
                return (Bundle) segmentationSingle.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(segmentationSingle.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", segmentationSingle.getException());
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable escapes unchanged. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Creates the two channels showPriceAlert posts to: audible alerts at default importance (the
     * system's sound) and quiet ones at low importance (no sound). Creating an existing channel
     * changes nothing, so this runs before every post. Channels exist from API 26.
     */
    public static void createPriceAlertChannels(Context context) {
        if (android.os.Build.VERSION.SDK_INT < 26) {
            return;
        }
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        manager.createNotificationChannel(new android.app.NotificationChannel("bulkbuildr.price_alerts.v1",
                "Price alerts", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        android.app.NotificationChannel quiet = new android.app.NotificationChannel("bulkbuildr.price_alerts.quiet.v1",
                "Quiet price alerts", android.app.NotificationManager.IMPORTANCE_LOW);
        // Setting the sound to null removes the quiet channel's sound explicitly rather than
        // relying on its importance alone.
        quiet.setSound(null, null);
        manager.createNotificationChannel(quiet);
    }
}
