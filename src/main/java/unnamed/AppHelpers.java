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

/**
 * Has no fields, so every instance behaves the same. The six shared instances differ only in
 * identity.
 */
public final class AppHelpers implements ValueProvider, MessageInfoProvider, TaskRequestFactory, FailureCallback, TaskResultHandler, DefaultsProvider, ValueTransformer, StatusListener, EncodingSetup, AvailabilityChecker, Resettable {
    public static final AppHelpers primary = new AppHelpers();
    public static final AppHelpers secondary = new AppHelpers();
    public static final AppHelpers tertiary = new AppHelpers();
    public static final AppHelpers quaternary = new AppHelpers();
    public static final AppHelpers quinary = new AppHelpers();
    public static final AppHelpers senary = new AppHelpers();

    /**
     * Posts a price-alert notification only when the status is exactly "authorized" and shouldShow
     * accepts the alert. Otherwise it does nothing.
     */
    public static final void showPriceAlert(BulkBuildrMessagingService service, PushTokenManager firebaseTokenManager, PriceAlert alert) throws IOException, NoSuchAlgorithmException, JSONException {
        int stability = BulkBuildrMessagingService.stabilityFlags;
        if (firebaseTokenManager.authorizationStatus().equals("authorized") && firebaseTokenManager.shouldShow(alert)) {
            // The alert is marked delivered before the notification is built, so it stays marked
            // even if a later step throws.
            firebaseTokenManager.markDelivered();
            Map actionMetadata = alert.actionMetadata("tap");
            // Drops the "kind" entry. LinkedHashMap keeps the remaining entries in their metadata
            // order.
            LinkedHashMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) actionMetadata.entrySet()) {
                if (!ObjectEquality.areEqual((String) entry.getKey(), "kind")) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            // Every value is stored as its toString, so the route JSON holds only strings. A null
            // value throws NullPointerException here.
            Map routeExtras = new LinkedHashMap<>(MapSizing.capacityFor(filtered.size()));
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                routeExtras.put(entry.getKey(), entry.getValue().toString());
            }
            Intent withRoute = new Intent(service, (Class<?>) MainActivity.class);
            withRoute.setAction("com.example.bulkbuildr.PRICE_ALERT");
            // The identifier takes part in intent matching. Every alert uses request code 0, so
            // the category:id pair is what keeps PendingIntents for different alerts from merging
            // into one.
            withRoute.setIdentifier(alert.category + ":" + alert.id);
            withRoute.setFlags(603979776);
            // Whatever reads this route must use the same extra key and parse the same JSON
            // object.
            withRoute.putExtra("bulkbuildr.notification.route.v1", new JSONObject(routeExtras).toString());
            PendingIntent openIntent = PendingIntent.getActivity(service, 0, withRoute, 201326592);
            // Audible and quiet alerts go to separate channels.
            String channelId = firebaseTokenManager.isAudible() ? "bulkbuildr.price_alerts.v1" : "bulkbuildr.price_alerts.quiet.v1";
            NotificationBuilder builder = new NotificationBuilder(service, channelId);
            builder.notification.icon = R.drawable.ic_notification_bulkbuildr;
            builder.contentTitle = NotificationBuilder.limitLength("BulkBuildr price alert");
            builder.contentText = NotificationBuilder.limitLength("Open BulkBuildr to review a price alert.");
            builder.contentIntent = openIntent;
            builder.setAutoCancel(true);
            builder.visibility = 0;
            Notification notification = builder.build();
            NotificationManagerHelper notificationManager = new NotificationManagerHelper(service);
            // The tag is the alert id with notification id 0. A repeat of the same alert id
            // replaces the shown notification, and different ids show side by side.
            String tag = alert.id;
            BaseBundle extras = notification.extras;
            // When the notification asks for the side channel, it is queued there instead of
            // posted. Any copy already shown under the same tag is cancelled, and the method
            // returns without calling notify.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotifyTask task = new NotifyTask(service.getPackageName(), tag, notification);
                // The shared side-channel manager is created lazily under the lock, so concurrent
                // callers build at most one.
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
            notificationManager.manager.notify(tag, 0, notification);
        }
    }

    /**
     * Builds the environment with an empty option-key array and an empty value array. The long
     * handle from Environment.d goes to the constructor as is.
     */
    public static Environment createLiteRtEnvironment() {
        int defaultFlags = Environment.V;
        int[] optionKeys = SetConversions.toIntArray(new ArrayList<>(IterableSizes.sizeOrDefault(NoElementsSet.INSTANCE)));
        String[] strArr = new String[0];
        long create = Environment.d(optionKeys, (String[]) CollectionArrays.copyInto(NoElementsList.INSTANCE, strArr));
        return new Environment(create);
    }

    /**
     * Maps a credential failure type to an exception. The hashCode comparison only narrows the
     * choice, and equals confirms the string, since different strings can share a hash. A null or
     * unrecognised type gives GenericCredentialException with 2, and "GET_INTERRUPTED" gives it
     * with 1.
     */
    public static CredentialRequestException exceptionFor(String type, String message) {
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != -1567968963) {
                if (hashCode != -154594663) {
                    if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                        return new MissingCredentialsException(message);
                    }
                } else if (type.equals("GET_INTERRUPTED")) {
                    return new GenericCredentialException(message, 1);
                }
            } else if (type.equals("GET_CANCELED_TAG")) {
                return new CanceledCredentialException(message);
            }
            return new GenericCredentialException(message, 2);
        }
        return new GenericCredentialException(message, 2);
    }

    /**
     * Reports a failure with result code Integer.MAX_VALUE. The receiver must read the same three
     * bundle keys.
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
        return new DefaultTaskRequest(schedule.target, (String) schedule.label, (TaskPayload) schedule.payload, schedule.arguments, schedule.extras);
    }

    @Override
    public Map defaultSettings(ConfigName name) {
        return NoEntriesMap.INSTANCE;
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
        HeldValue heldValue = ValueHolder.DEFAULT_VALUE;
        SharedDefaults defaults = SharedDefaults.INSTANCE;
        return new SettingsRecord(text, bounds, corners, languageCode);
    }

    @Override
    public MessageSchemaInfo getMessageInfo(Class cls) {
        if (!LiteProtoMessage.class.isAssignableFrom(cls)) {
            RequirementChecks.failArgument("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            // Any exception from looking up the default instance or its schema is reported with
            // the class name and the original cause.
            return (MessageSchemaInfo) LiteProtoMessage.defaultInstanceOf(cls.asSubclass(LiteProtoMessage.class)).invokeDynamic(3, null);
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
        return LiteProtoMessage.class.isAssignableFrom(cls);
    }

    @Override
    public Object get() {
        AppHelpers worker = new AppHelpers();
        HashMap hashMap = new HashMap();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            hashMap.put(TransportPriority.DEFAULT, new PriorityDelayConfig(TimeUnit.SECONDS.toMillis(30L), TimeUnit.DAYS.toMillis(1L), set));
            if (set != null) {
                hashMap.put(TransportPriority.HIGHEST, new PriorityDelayConfig(TimeUnit.SECONDS.toMillis(1L), TimeUnit.DAYS.toMillis(1L), set));
                if (set != null) {
                    Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)));
                    if (idleFlags != null) {
                        hashMap.put(TransportPriority.VERY_LOW, new PriorityDelayConfig(TimeUnit.DAYS.toMillis(1L), TimeUnit.DAYS.toMillis(1L), idleFlags));
                        // Every TransportPriority value needs an entry. Adding a priority without
                        // adding a config here reaches failState.
                        if (hashMap.keySet().size() >= TransportPriority.values().length) {
                            new HashMap();
                            return new PrioritySchedulerConfig(worker, hashMap);
                        }
                        Checks.failState("Not all priorities have been configured");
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
        // Wall-clock time, so the value jumps if the device clock is changed.
        return System.currentTimeMillis();
    }

    // Registers the encoder used for each logged message type.
    public void registerTypeAdapters(ContextBinder registry) {
        // Each class maps to exactly one encoder. A type with no line here gets no encoder from
        // this method.
        registry.withSerializer(SessionEvent.class, SessionEventEncoder.INSTANCE);
        registry.withSerializer(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.withSerializer(SessionStats.class, SessionStatsEncoder.INSTANCE);
        registry.withSerializer(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        registry.withSerializer(SessionSummary.class, SessionSummaryEncoder.INSTANCE);
        registry.withSerializer(SessionMetrics.class, SessionMetricsEncoder.INSTANCE);
        registry.withSerializer(SessionParams.class, SessionParamsEncoder.INSTANCE);
        registry.withSerializer(SessionEntry.class, ObjectValidator.INSTANCE);
        registry.withSerializer(SessionSnapshot.class, SessionSnapshotEncoder.INSTANCE);
        registry.withSerializer(SessionReport.class, SessionReportEncoder.INSTANCE);
        registry.withSerializer(PipelineEvent.class, HrDescriptorSerializer.INSTANCE);
        registry.withSerializer(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        registry.withSerializer(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        registry.withSerializer(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);
        registry.withSerializer(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);
        registry.withSerializer(PipelineMetrics.class, PipelineMetricsEncoder.INSTANCE);
        registry.withSerializer(PipelineParams.class, PipelineParamsEncoder.INSTANCE);
        registry.withSerializer(PipelineEntry.class, PipelineEntryEncoder.INSTANCE);
        registry.withSerializer(PipelineSnapshot.class, PipelineSnapshotEncoder.INSTANCE);
        registry.withSerializer(PipelineReport.class, PipelineReportEncoder.INSTANCE);
        registry.withSerializer(ModelEvent.class, Hr2ClassEncoder.INSTANCE);
        registry.withSerializer(ModelRecord.class, ClassValidator.INSTANCE);
        registry.withSerializer(ModelStats.class, ModelStatsEncoder.INSTANCE);
        registry.withSerializer(ModelDetails.class, ModelDetailsEncoder.INSTANCE);
        registry.withSerializer(ModelSummary.class, ModelSummaryEncoder.INSTANCE);
        registry.withSerializer(ModelMetrics.class, ModelMetricsEncoder.INSTANCE);
        registry.withSerializer(ModelParams.class, ModelParamsEncoder.INSTANCE);
        registry.withSerializer(ModelEntry.class, ModelEntryEncoder.INSTANCE);
        registry.withSerializer(ModelSnapshot.class, ModelSnapshotEncoder.INSTANCE);
        registry.withSerializer(ModelReport.class, ModelReportEncoder.INSTANCE);
        registry.withSerializer(CaptureEvent.class, CaptureEventEncoder.INSTANCE);
        registry.withSerializer(CaptureRecord.class, CaptureRecordEncoder.INSTANCE);
        registry.withSerializer(CaptureStats.class, CaptureStatsEncoder.INSTANCE);
        registry.withSerializer(CaptureDetails.class, CaptureDetailsEncoder.INSTANCE);
        registry.withSerializer(CaptureSummary.class, CaptureSummaryEncoder.INSTANCE);
        registry.withSerializer(CaptureMetrics.class, CaptureMetricsEncoder.INSTANCE);
        registry.withSerializer(CaptureParams.class, CaptureParamsEncoder.INSTANCE);
        registry.withSerializer(CaptureEntry.class, CaptureEntryEncoder.INSTANCE);
        registry.withSerializer(CaptureSnapshot.class, CaptureSnapshotEncoder.INSTANCE);
        registry.withSerializer(CaptureReport.class, CaptureReportEncoder.INSTANCE);
        registry.withSerializer(InferenceEvent.class, InferenceEventEncoder.INSTANCE);
        registry.withSerializer(InferenceRecord.class, InferenceRecordEncoder.INSTANCE);
        registry.withSerializer(InferenceStats.class, InferenceStatsEncoder.INSTANCE);
        registry.withSerializer(InferenceDetails.class, InferenceDetailsEncoder.INSTANCE);
        registry.withSerializer(InferenceSummary.class, InferenceSummaryEncoder.INSTANCE);
        registry.withSerializer(PolygonGeometry.class, PolygonGeometryEncoder.INSTANCE);
        registry.withSerializer(InferenceMetrics.class, InferenceMetricsEncoder.INSTANCE);
        registry.withSerializer(InferenceParams.class, FailingCodecAdapter.INSTANCE);
        registry.withSerializer(InferenceEntry.class, EmptyObjectMapperB.INSTANCE);
        registry.withSerializer(InferenceSnapshot.class, InferenceSnapshotEncoder.INSTANCE);
        registry.withSerializer(InferenceReport.class, InferenceReportEncoder.INSTANCE);
        registry.withSerializer(DownloadEvent.class, DownloadEventEncoder.INSTANCE);
        registry.withSerializer(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.withSerializer(DownloadStats.class, ProtoRegistrarA.INSTANCE);
        registry.withSerializer(DownloadDetails.class, Hr2SchemaRegistrar.INSTANCE);
        registry.withSerializer(DownloadSummary.class, DownloadSummaryEncoder.INSTANCE);
        registry.withSerializer(DownloadMetrics.class, EmptyObjectMapper.INSTANCE);
        registry.withSerializer(DownloadParams.class, DownloadParamsEncoder.INSTANCE);
        registry.withSerializer(DownloadEntry.class, Hr2QuadRegistrarAlt.INSTANCE);
        registry.withSerializer(DownloadSnapshot.class, DownloadSnapshotEncoder.INSTANCE);
        registry.withSerializer(DownloadReport.class, Hr2Registrar.INSTANCE);
        registry.withSerializer(DetectionEvent.class, DetectionEventEncoder.INSTANCE);
        registry.withSerializer(DetectionRecord.class, DetectionRecordEncoder.INSTANCE);
        registry.withSerializer(DetectionStats.class, DetectionStatsEncoder.INSTANCE);
        registry.withSerializer(DetectionDetails.class, DetectionDetailsEncoder.INSTANCE);
        registry.withSerializer(DetectionSummary.class, DetectionSummaryEncoder.INSTANCE);
        registry.withSerializer(DetectionMetrics.class, ReflectiveTypeValidator.INSTANCE);
        registry.withSerializer(DetectionParams.class, DetectionParamsEncoder.INSTANCE);
        registry.withSerializer(DetectionEntry.class, DetectionEntryEncoder.INSTANCE);
        registry.withSerializer(DetectionSnapshot.class, DetectionSnapshotEncoder.INSTANCE);
        registry.withSerializer(DetectionReport.class, DetectionReportEncoder.INSTANCE);
        registry.withSerializer(RequestBinder.class, RequestBinderEncoder.INSTANCE);
        registry.withSerializer(EngineEvent.class, EngineEventEncoder.INSTANCE);
        registry.withSerializer(EngineRecord.class, Hr2QuadRegistrar.INSTANCE);
        registry.withSerializer(EngineStats.class, EngineStatsEncoder.INSTANCE);
        registry.withSerializer(EngineDetails.class, EngineDetailsEncoder.INSTANCE);
        registry.withSerializer(EngineSummary.class, ReflectiveTypeValidator2.INSTANCE);
        registry.withSerializer(StreamValidator.class, StreamValidatorEncoder.INSTANCE);
        registry.withSerializer(EngineMetrics.class, EngineMetricsEncoder.INSTANCE);
        registry.withSerializer(EngineParams.class, EngineParamsEncoder.INSTANCE);
        registry.withSerializer(EngineEntry.class, EngineEntryEncoder.INSTANCE);
        registry.withSerializer(EngineSnapshot.class, NestedEncoderHr2Deep.INSTANCE);
        registry.withSerializer(EngineReport.class, EngineReportEncoder.INSTANCE);
        registry.withSerializer(TimingEvent.class, TimingEventEncoder.INSTANCE);
        registry.withSerializer(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.withSerializer(TimingStats.class, TimingStatsEncoder.INSTANCE);
        registry.withSerializer(TimingDetails.class, TimingDetailsEncoder.INSTANCE);
        registry.withSerializer(TimingSummary.class, TimingSummaryEncoder.INSTANCE);
        registry.withSerializer(TimingMetrics.class, TimingMetricsEncoder.INSTANCE);
        registry.withSerializer(TimingParams.class, TimingParamsEncoder.INSTANCE);
        registry.withSerializer(TimingEntry.class, TimingEntryEncoder.INSTANCE);
        registry.withSerializer(TimingSnapshot.class, TimingSnapshotEncoder.INSTANCE);
        registry.withSerializer(TimingReport.class, TimingReportEncoder.INSTANCE);
        registry.withSerializer(FailureEvent.class, FailureEventEncoder.INSTANCE);
        registry.withSerializer(FailureRecord.class, FailureRecordEncoder.INSTANCE);
        registry.withSerializer(FailureStats.class, FailureStatsEncoder.INSTANCE);
        registry.withSerializer(FailureDetails.class, FailureDetailsEncoder.INSTANCE);
        registry.withSerializer(FailureSummary.class, NestedEncoderHr2Shallow.INSTANCE);
        registry.withSerializer(FailureMetrics.class, FailureMetricsEncoder.INSTANCE);
        registry.withSerializer(FailureParams.class, FailureParamsEncoder.INSTANCE);
        registry.withSerializer(FailureEntry.class, FailureEntryEncoder.INSTANCE);
        registry.withSerializer(FailureSnapshot.class, FailureSnapshotEncoder.INSTANCE);
        registry.withSerializer(FailureReport.class, Hr2Encoder.INSTANCE);
        registry.withSerializer(LaunchEvent.class, LaunchEventEncoder.INSTANCE);
        registry.withSerializer(LaunchRecord.class, LaunchRecordEncoder.INSTANCE);
        registry.withSerializer(LaunchStats.class, LaunchStatsEncoder.INSTANCE);
        registry.withSerializer(LaunchDetails.class, LaunchDetailsEncoder.INSTANCE);
        registry.withSerializer(LaunchSummary.class, LaunchSummaryEncoder.INSTANCE);
        registry.withSerializer(LaunchMetrics.class, LaunchMetricsEncoder.INSTANCE);
        registry.withSerializer(LaunchParams.class, LaunchParamsEncoder.INSTANCE);
        registry.withSerializer(LaunchEntry.class, LaunchEntryEncoder.INSTANCE);
        registry.withSerializer(LaunchSnapshot.class, ClassRegistrar.INSTANCE);
        registry.withSerializer(LaunchReport.class, LaunchReportEncoder.INSTANCE);
        registry.withSerializer(BatchEvent.class, BatchEventEncoder.INSTANCE);
        registry.withSerializer(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        registry.withSerializer(BatchStats.class, BatchStatsEncoder.INSTANCE);
        registry.withSerializer(BatchDetails.class, BatchDetailsEncoder.INSTANCE);
        registry.withSerializer(BatchSummary.class, BatchSummaryEncoder.INSTANCE);
        registry.withSerializer(BatchMetrics.class, BatchMetricsEncoder.INSTANCE);
        registry.withSerializer(BatchParams.class, BatchParamsEncoder.INSTANCE);
        registry.withSerializer(BatchEntry.class, BatchEntryEncoder.INSTANCE);
        registry.withSerializer(BatchSnapshot.class, BatchSnapshotEncoder.INSTANCE);
        registry.withSerializer(BatchReport.class, Hr2PairRegistrar.INSTANCE);
        registry.withSerializer(StageEvent.class, ProtoTypeValidator.INSTANCE);
        registry.withSerializer(StageRecord.class, StageRecordEncoder.INSTANCE);
        registry.withSerializer(StageStats.class, StageStatsEncoder.INSTANCE);
        registry.withSerializer(StageDetails.class, StageDetailsEncoder.INSTANCE);
        registry.withSerializer(StageSummary.class, StageSummaryEncoder.INSTANCE);
        registry.withSerializer(StageMetrics.class, StageMetricsEncoder.INSTANCE);
        registry.withSerializer(StageParams.class, StageParamsEncoder.INSTANCE);
        registry.withSerializer(StageEntry.class, StageEntryEncoder.INSTANCE);
        registry.withSerializer(StageSnapshot.class, StageSnapshotEncoder.INSTANCE);
        registry.withSerializer(StageReport.class, StageReportEncoder.INSTANCE);
        registry.withSerializer(SourceEvent.class, SourceEventEncoder.INSTANCE);
        registry.withSerializer(SourceRecord.class, NestedTypeValidator.INSTANCE);
        registry.withSerializer(SourceStats.class, SourceStatsEncoder.INSTANCE);
        registry.withSerializer(SourceDetails.class, SourceDetailsEncoder.INSTANCE);
        registry.withSerializer(SourceSummary.class, SourceSummaryEncoder.INSTANCE);
        registry.withSerializer(SourceMetrics.class, SourceMetricsEncoder.INSTANCE);
        registry.withSerializer(SourceParams.class, SourceParamsEncoder.INSTANCE);
        registry.withSerializer(SourceEntry.class, SourceEntryEncoder.INSTANCE);
        registry.withSerializer(SourceSnapshot.class, SourceSnapshotEncoder.INSTANCE);
        registry.withSerializer(SourceReport.class, SourceReportEncoder.INSTANCE);
        registry.withSerializer(TargetEvent.class, Hr2DualEncoder.INSTANCE);
        registry.withSerializer(TargetRecord.class, TargetRecordEncoder.INSTANCE);
        registry.withSerializer(TargetStats.class, TargetStatsEncoder.INSTANCE);
        registry.withSerializer(TargetDetails.class, TargetDetailsEncoder.INSTANCE);
        registry.withSerializer(TargetSummary.class, TargetSummaryEncoder.INSTANCE);
        registry.withSerializer(TargetMetrics.class, TargetMetricsEncoder.INSTANCE);
        registry.withSerializer(TargetParams.class, TargetParamsEncoder.INSTANCE);
        registry.withSerializer(TargetEntry.class, TargetEntryEncoder.INSTANCE);
        registry.withSerializer(TargetSnapshot.class, TargetSnapshotEncoder.INSTANCE);
        registry.withSerializer(TargetReport.class, TargetReportEncoder.INSTANCE);
        registry.withSerializer(QuotaEvent.class, QuotaEventEncoder.INSTANCE);
        registry.withSerializer(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
        registry.withSerializer(QuotaStats.class, QuotaStatsEncoder.INSTANCE);
        registry.withSerializer(QuotaDetails.class, QuotaDetailsEncoder.INSTANCE);
        registry.withSerializer(QuotaSummary.class, QuotaSummaryEncoder.INSTANCE);
        registry.withSerializer(QuotaMetrics.class, QuotaMetricsEncoder.INSTANCE);
        registry.withSerializer(QuotaParams.class, QuotaParamsEncoder.INSTANCE);
        registry.withSerializer(QuotaEntry.class, QuotaEntryEncoder.INSTANCE);
        registry.withSerializer(QuotaSnapshot.class, Hr2NestedEncoder.INSTANCE);
        registry.withSerializer(QuotaReport.class, QuotaReportEncoder.INSTANCE);
        registry.withSerializer(WarmupEvent.class, WarmupEventEncoder.INSTANCE);
        registry.withSerializer(WarmupRecord.class, WarmupRecordEncoder.INSTANCE);
        registry.withSerializer(WarmupStats.class, WarmupStatsEncoder.INSTANCE);
        registry.withSerializer(WarmupDetails.class, WarmupDetailsEncoder.INSTANCE);
        registry.withSerializer(WarmupSummary.class, WarmupSummaryEncoder.INSTANCE);
        registry.withSerializer(WarmupMetrics.class, WarmupMetricsEncoder.INSTANCE);
        registry.withSerializer(WarmupParams.class, WarmupParamsEncoder.INSTANCE);
        registry.withSerializer(WarmupEntry.class, WarmupEntryEncoder.INSTANCE);
        registry.withSerializer(WarmupSnapshot.class, WarmupSnapshotEncoder.INSTANCE);
        registry.withSerializer(WarmupReport.class, WarmupReportEncoder.INSTANCE);
        registry.withSerializer(LatencyEvent.class, LatencyEventEncoder.INSTANCE);
        registry.withSerializer(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.withSerializer(LatencyStats.class, LatencyStatsEncoder.INSTANCE);
        registry.withSerializer(LatencyDetails.class, LatencyDetailsEncoder.INSTANCE);
        registry.withSerializer(LatencySummary.class, Hr2Encoder2.INSTANCE);
        registry.withSerializer(LatencyMetrics.class, LatencyMetricsEncoder.INSTANCE);
        registry.withSerializer(LatencyParams.class, LatencyParamsEncoder.INSTANCE);
        registry.withSerializer(LatencyEntry.class, LatencyEntryEncoder.INSTANCE);
        registry.withSerializer(LatencySnapshot.class, LatencySnapshotEncoder.INSTANCE);
        registry.withSerializer(LatencyReport.class, LatencyReportEncoder.INSTANCE);
        registry.withSerializer(AccuracyEvent.class, AccuracyEventEncoder.INSTANCE);
        registry.withSerializer(AccuracyRecord.class, AccuracyRecordEncoder.INSTANCE);
        registry.withSerializer(AccuracyStats.class, NestedEncoderHr2Wide.INSTANCE);
        registry.withSerializer(AccuracyDetails.class, AccuracyDetailsEncoder.INSTANCE);
        registry.withSerializer(AccuracySummary.class, AccuracySummaryEncoder.INSTANCE);
        registry.withSerializer(AccuracyMetrics.class, AccuracyMetricsEncoder.INSTANCE);
        registry.withSerializer(TextChecks.class, TextChecksEncoder.INSTANCE);
        registry.withSerializer(AccuracyParams.class, AccuracyParamsEncoder.INSTANCE);
        registry.withSerializer(AccuracyEntry.class, AccuracyEntryEncoder.INSTANCE);
        registry.withSerializer(AccuracySnapshot.class, AccuracySnapshotEncoder.INSTANCE);
        registry.withSerializer(AccuracyReport.class, AccuracyReportEncoder.INSTANCE);
        registry.withSerializer(ThroughputEvent.class, ThroughputEventEncoder.INSTANCE);
        registry.withSerializer(ThroughputRecord.class, ThroughputRecordEncoder.INSTANCE);
        registry.withSerializer(ThroughputStats.class, TypeCheckValidator.INSTANCE);
        registry.withSerializer(ThroughputDetails.class, ThroughputDetailsEncoder.INSTANCE);
        registry.withSerializer(ThroughputSummary.class, ThroughputSummaryEncoder.INSTANCE);
        registry.withSerializer(ThroughputMetrics.class, ThroughputMetricsEncoder.INSTANCE);
    }

    @Override
    public void onSyncFailed(Exception exc) {
        // The exception is formatted with its toString, so the message text includes the exception
        // class.
        AssetPackSync.LOG.log(String.format("Could not sync active asset packs. %s", exc));
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logInstallResult(int i, Object obj) {
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable. For those codes obj
        // must be a Throwable or null, or the cast throws ClassCastException. Code 9 and any
        // unlisted code log an empty string at debug level.
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    @Override
    public Object awaitResult(SegmentationSingle segmentationSingle) {
        try {
            if (segmentationSingle.isSuccessful()) {
                return (Bundle) segmentationSingle.getResult();
            }
            // The error is only logged when the "Rpc" tag is loggable at level 3.
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(segmentationSingle.getException())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", segmentationSingle.getException());
        } catch (Throwable th) {
            // Everything caught, including the IOException thrown just above, is rethrown
            // unchanged and unwrapped. Callers can therefore receive a checked IOException that
            // this method does not declare.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable propagates as is. The return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
