/*
 * Drives the native card scanner behind the scanner channel and the preview platform view, which
 * are registered at construction. The channel's open call loads the models on a single-thread
 * executor and then turns a pending request into the active one. It then checks availability, asks
 * for camera permission, and calls startCapture, which binds CameraX once the preview view matches
 * the request and has a size. sessionId works as a generation counter: resets and opens bump it,
 * and camera-start, capture and recognition callbacks carry the value they began with and are
 * dropped once it differs. release, closeSession and clear unbind the camera through
 * releaseResources and null the bound use cases.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import com.galmedex.bulkbuildr_mobile.MainActivity
import io.flutter.plugin.platform.PlatformViewRegistry
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Owns the native camera runtime behind the scanner preview platform view. */
class CardScanner(
    activity: MainActivity,
    @JvmField val registry: BinaryMessenger,
    scannerOptions: PlatformViewRegistry,
    @JvmField val accountProvider: ClickCallback,
    cameraFeatureFlag: ClickCallback,
) : OperationHandler {
    /**
     * This field and the three below hold what a camera start binds; releaseResources unbinds them
     * and sets them back to null.
     */
    @JvmField
    var cardDetector: ImageAnalysis? = null
    @JvmField
    var cameraSession: ImageCapture? = null
    @JvmField
    var cameraController: Camera? = null
    @JvmField
    var previewView: PreviewHolder? = null
    @JvmField
    var lastFrameTime: Long = 0L
    @JvmField
    var lastZoomLevel: Double = 0.0

    /**
     * Generation counter. open and resetSession increment it, and isCurrent compares a callback's
     * captured value against it.
     */
    @Volatile
    @JvmField
    var sessionId: Int = 0

    @Volatile
    @JvmField
    var released: Boolean = false

    /**
     * True while a picture is being taken or recognized for currentCardId. capture answers busy
     * while it is set.
     */
    @Volatile
    @JvmField
    var scanInProgress: Boolean = false
    @JvmField
    var activeRequest: NativeScannerSessionInfo? = null
    /**
     * Holds the request and its generation while open loads models; it is cleared once the request
     * becomes activeRequest or open ends.
     */
    @JvmField
    var pendingRequest: ScanPair? = null
    @JvmField
    var currentCardId: String? = null
    /**
     * Only the card named here may be retried in HIGH_RESOLUTION_RECOVERY mode, and a normal
     * capture clears it.
     */
    @JvmField
    var pendingCardId: String? = null
    /**
     * Set once a recovery retry has begun for the current card, so a second retry of that card is
     * answered busy.
     */
    @JvmField
    var flashEnabledForCard = false
    /**
     * The continuation open suspends on while the permission answer is awaited; closeSession and
     * release cancel it.
     */
    @JvmField
    var permissionContinuation: CancellableContinuation<Boolean>? = null
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var previewSurface: Preview? = null
    @JvmField
    val activity: Activity = activity
    @JvmField
    val permissionGranted: () -> Boolean = {
        activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Single thread used for model loading. close queues its shutdown on this executor, so work
     * already queued runs first.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }
    @JvmField
    val coroutineDispatcher = executor.asCoroutineDispatcher()
    /**
     * The SupervisorJob keeps one failed event send from cancelling the others. close cancels the
     * whole scope.
     */
    @JvmField
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField
    val callbacks = ScannerCallbacks(registry)
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    @JvmField
    var scannerState: ScannerState = ScannerState.IDLE
    /**
     * Scanner ids passed to open; open answers busy for an id already present.
     */
    @JvmField
    val pendingKeys = LinkedHashSet<String>()
    /**
     * Client scan ids already captured since the last successful open. A normal capture of a
     * repeated id is answered busy.
     */
    @JvmField
    val scannedCardIds = LinkedHashSet<String>()
    /**
     * Starts true, and open clears it once a session is active. closeSession, release and a
     * permission denial set it again, which makes isReady false.
     */
    @JvmField
    var scannerSuspended = true
    @JvmField
    var scannerActive = true
    @JvmField
    val cardStates = LinkedHashMap<String, CardState>()
    @JvmField
    var frameIndex: Int = -1

    // Retries binding once the preview view can host the camera.
    @JvmField
    val refreshRunnable = Runnable { startCapture() }

    /**
     * Installs this object as the channel handler. The preview factory is added only if none is
     * registered under that name yet, so an existing one is kept.
     */
    init {
        OperationHandler.setUp(registry, this)
        val factory = ScannerViewFactory(this)
        val factories = scannerOptions.factories
        if (!factories.containsKey("bulkbuildr/scanner_preview")) {
            factories["bulkbuildr/scanner_preview"] = factory
        }
    }

    /**
     * Does nothing unless the scanner is ready, no camera is bound, and the preview view shows the
     * active account and scanner. The view must also have a non-zero size and permission must be
     * granted. refreshRunnable or a later call retries. The generation is captured so
     * CameraStartTask can tell that a reset happened before the provider future completed.
     */
    fun startCapture() {
        val request = activeRequest ?: return
        val view = previewView
        if (view != null && isReady() && cameraController == null && view.accountId == request.accountId &&
            view.scannerId == request.scannerId && view.container.width != 0 && view.container.height != 0 &&
            permissionGranted()
        ) {
            val generation = sessionId
            val future = ProcessCameraProvider.getInstance(activity)
            future.addListener(CameraStartTask(generation, this, view, future, request), activity.mainExecutor)
        }
    }

    /**
     * Acts only for the active scanner's current or pending card. The reset starts a new
     * generation, so callbacks still in flight for that card are ignored; the camera is then
     * unbound and bound again.
     */
    override fun clear(scannerId: String, cardId: String) {
        if (activeRequest?.scannerId == scannerId && (currentCardId == cardId || pendingCardId == cardId)) {
            resetSession()
            val iterator = cardStates.entries.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().value.key == cardId) {
                    iterator.remove()
                }
            }
            releaseResources()
            startCapture()
        }
    }

    /**
     * Checks run in a fixed order: signed out, then no camera at all, then model loading. The
     * first failure returns with its reason, and the flash flag is reported only on success.
     */
    suspend fun checkAvailability(): CheckResult {
        if (released || (accountProvider.get() as String?).isNullOrEmpty()) {
            return CheckResult(false, false, false, "Sign in to use the scanner.")
        }
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return CheckResult(false, false, false, "This device has no available camera.")
        }
        return try {
            // Models load on the executor thread. Any load exception reports the scanner as
            // unavailable; a cancelled caller stays cancelled.
            withContext(coroutineDispatcher) { ScannerModels(activity).close() }
            CheckResult(true, activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH), true, null)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            CheckResult(false, false, false, "The reviewed scanner detector models are unavailable in this build.")
        }
    }

    /**
     * Busy rules, for example: capturing "c1" normally twice fails on the second call because
     * scannedCardIds.add returns false. A recovery retry of "c1" needs pendingCardId to be "c1"
     * and no retry begun yet, so a second retry is busy.
     */
    override fun capture(request: ScanRequest) {
        if (isReady() && activeRequest?.scannerId == request.scannerId) {
            request.clientScanId.nonEmptyId()
            val retry = request.mode == ScanMode.HIGH_RESOLUTION_RECOVERY
            if (scanInProgress || (retry && (pendingCardId != request.clientScanId || flashEnabledForCard)) ||
                (!retry && !scannedCardIds.add(request.clientScanId))
            ) {
                throw HttpError("busy", "Wait for this card to finish scanning.", null)
            }
            if (retry) {
                flashEnabledForCard = true
            } else {
                flashEnabledForCard = false
                pendingCardId = null
            }
            currentCardId = request.clientScanId
            scanInProgress = true
            // The generation is captured so CaptureCallback can ignore a picture that arrives
            // after a reset.
            val generation = sessionId
            // AUTOMATIC requests are refused here after currentCardId is set; in this mode the id
            // also stays recorded in scannedCardIds.
            if (request.mode == ScanMode.AUTOMATIC) {
                scanInProgress = false
                throw HttpError("capture_failed", "Center a detected card in the guide.", null)
            }
            val session = cameraSession
            if (session == null) {
                scanInProgress = false
                throw HttpError("camera_unavailable", "The camera is not ready.", null)
            }
            session.takePicture(activity.mainExecutor, CaptureCallback(generation, this, request, null))
            return
        }
        throw HttpError("stale", "Open the scanner again.", null)
    }

    /**
     * released makes repeated calls return at once. release runs while this object is still the
     * channel handler, and only then is the handler cleared, the scope cancelled and the executor
     * shut down.
     */
    override fun close() {
        if (released) return
        release()
        released = true
        scannerState = ScannerState.IDLE
        OperationHandler.setUp(registry, null)
        coroutineScope.cancel()
        executor.execute { executor.shutdown() }
    }

    /**
     * Open only while not released and while the active request's account equals the signed-in
     * account. Switching accounts therefore makes every later check stale.
     */
    fun isOpen(): Boolean {
        if (!released) {
            val accountId = activeRequest?.accountId
            if (accountId != null && accountId == accountProvider.get()) {
                return true
            }
        }
        return false
    }

    fun reportFailure(scannerId: String, clientScanId: String?, failure: RecognitionFailure, retryable: Boolean) {
        val event = ScanEvent(
            ScanStatus.FAILED, scannerId, clientScanId, null, null, null, null, null, null, null, null,
            failure, retryable, null,
        )
        coroutineScope.launch { callbacks.sendEvent(event) }
    }

    /**
     * Bumping the generation invalidates every callback started before the reset.
     */
    fun resetSession() {
        sessionId++
        scanInProgress = false
        currentCardId = null
        pendingCardId = null
        cardStates.clear()
    }

    /**
     * A session still loading is dropped by clearing pendingRequest and bumping sessionId, so
     * open's check after loading fails as stale. An active session also cancels any pending
     * permission wait and detaches the preview before unbinding.
     */
    override fun closeSession(scannerId: String) {
        if (pendingRequest?.left?.scannerId == scannerId) {
            pendingRequest = null
            scannerSuspended = true
            resetSession()
            return
        }
        if (activeRequest?.scannerId == scannerId) {
            scannerSuspended = true
            resetSession()
            permissionContinuation?.cancel(null)
            permissionContinuation = null
            previewView?.detach()
            releaseResources()
            activeRequest = null
        }
    }

    /**
     * The outcome is posted to the main looper and reported only if the scan is still current. The
     * frame buffer is recycled on every path.
     */
    fun recognize(frame: FrameHolder, request: ScanRequest, generation: Int, highResolution: Boolean) {
        SystemClock.elapsedRealtime()
        try {
            check(isCurrent(generation, request))
            throw IllegalStateException("Models unavailable")
        } catch (error: Exception) {
            val failure = RecognitionFailure.RECOGNITION_FAILED
            mainHandler.post {
                if (isCurrent(generation, request)) {
                    scanInProgress = false
                    reportFailure(request.scannerId, request.clientScanId, failure, true)
                }
            }
        } finally {
            frame.buffer.recycle()
        }
    }

    /**
     * Ready needs an open session for the signed-in account that is neither suspended nor
     * deactivated.
     */
    fun isReady(): Boolean = isOpen() && !scannerSuspended && scannerActive

    /**
     * Levels from 0 to 1 drive the torch, and 0 turns it off. Strength is set only when the camera
     * supports more than one step; for example, 0.5 with a maximum of 10 gives 5, and 0.01 rounds
     * to 0 and is raised to 1.
     */
    override fun zoom(scannerId: String, level: Double) {
        if (activeRequest?.scannerId == scannerId && isReady() && level.isFinite() && level >= 0.0 && level <= 1.0) {
            val controller = cameraController ?: return
            controller.cameraControl.enableTorch(level > 0.0)
            if (level > 0.0 && controller.cameraInfo.maxTorchStrengthLevel > 1) {
                val maxLevel = controller.cameraInfo.maxTorchStrengthLevel
                controller.cameraControl.setTorchStrengthLevel((level * maxLevel).roundToInt().coerceIn(1, maxLevel))
            }
        }
    }

    /** Opens one canonical persistent session. */
    override suspend fun open(info: NativeScannerSessionInfo) {
        // The empty-id check throws IllegalArgumentException before any state changes.
        info.scannerId.nonEmptyId()
        if (released || info.accountId != accountProvider.get()) {
            throw HttpError("stale", "Sign in again to use the scanner.", null)
        }
        if (activeRequest != null || pendingRequest != null || !pendingKeys.add(info.scannerId)) {
            throw HttpError("busy", "Close the current scanner and open it again.", null)
        }
        // The new generation is stored with the pending request, so a close or another reset
        // during loading can be detected afterwards.
        sessionId++
        val pair = ScanPair(info, sessionId)
        pendingRequest = pair
        try {
            withContext(coroutineDispatcher) { ScannerModels(activity).close() }
            // Loading suspends this call, so every condition is checked again: released, replaced
            // or closed request, changed generation, deactivation or a changed account all end as
            // stale.
            if (released || pendingRequest !== pair || pair.right != sessionId || !scannerActive ||
                info.accountId != accountProvider.get()
            ) {
                throw HttpError("stale", "The scanner was closed.", null)
            }
            activeRequest = info
            pendingRequest = null
            scannedCardIds.clear()
            scannerSuspended = false
            val generation = sessionId
            // Binding is attempted once the main looper gets to it, which may find the preview
            // view already laid out.
            mainHandler.post(refreshRunnable)
            val availability = checkAvailability()
            // checkAvailability suspends too, so the session may have closed meanwhile.
            if (released || generation != sessionId || !isOpen() || scannerSuspended) {
                throw HttpError("stale", "The scanner was closed.", null)
            }
            if (!availability.available) {
                throw HttpError("model_unavailable", availability.reason ?: "Scanner unavailable.", null)
            }
            val granted = if (permissionGranted()) {
                true
            } else {
                // invokeOnCancellation clears the field only if it still holds this continuation,
                // so a newer wait is not lost.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    permissionContinuation = continuation
                    continuation.invokeOnCancellation {
                        if (permissionContinuation === continuation) {
                            permissionContinuation = null
                        }
                    }
                    activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 6421)
                }
            }
            if (released || generation != sessionId || !isOpen() || scannerSuspended) {
                throw HttpError("stale", "The scanner was closed.", null)
            }
            // A denial is sent to Dart as a non-retryable failure event and also thrown as the
            // reply to open.
            if (!granted) {
                reportFailure(info.scannerId, null, RecognitionFailure.PERMISSION_DENIED, false)
                scannerSuspended = true
                throw HttpError("permission_denied", "Allow camera access in Settings to scan cards.", null)
            }
            startCapture()
        } finally {
            // Clears the pending request only if it is still this call's, leaving any newer one
            // alone.
            if (pendingRequest === pair) pendingRequest = null
        }
    }

    /**
     * Unlike closeSession, this also drops a loading session, disposes of the preview view and
     * cancels a queued refreshRunnable.
     */
    override fun release() {
        pendingRequest = null
        resetSession()
        scannerSuspended = true
        permissionContinuation?.cancel(null)
        permissionContinuation = null
        releaseResources()
        activeRequest = null
        previewView?.dispose()
        mainHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * The torch is switched off before unbinding. Only non-null use cases are unbound, and nulling
     * cameraController lets startCapture bind again.
     */
    fun releaseResources() {
        cameraController?.cameraControl?.enableTorch(false)
        cardDetector?.clearAnalyzer()
        val useCases = listOfNotNull<UseCase>(previewSurface, cardDetector, cameraSession).takeIf { it.isNotEmpty() }
        if (useCases != null) {
            cameraProvider?.unbind(*useCases.toTypedArray())
        }
        cameraController = null
        previewSurface = null
        cardDetector = null
        cameraSession = null
    }

    /**
     * A callback counts only if the session is open, the generation matches, and the request's
     * scanner and card are still active.
     */
    fun isCurrent(frame: Int, request: ScanRequest): Boolean =
        isOpen() && frame == sessionId && activeRequest?.scannerId == request.scannerId &&
            currentCardId == request.clientScanId
}

/**
 * The card scanner's host API: what Dart calls on the scanner channel (ScannerCallbacks.CHANNEL).
 * Arguments come as a map with snake_case keys; a failure is answered with its HttpError code, or with
 * the exception's class name.
 */
interface OperationHandler {
    suspend fun open(info: NativeScannerSessionInfo)

    fun capture(request: ScanRequest)

    fun clear(scannerId: String, cardId: String)

    fun zoom(scannerId: String, level: Double)

    fun closeSession(scannerId: String)

    fun close()

    fun release()

    companion object {
        /** Sets api as the handler of Dart's calls on the scanner channel; null clears it. */
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: OperationHandler?) {
            if (api == null) {
                messenger.setMethodCallHandler(ScannerCallbacks.CHANNEL, null)
                return
            }
            messenger.setMethodCallHandler(ScannerCallbacks.CHANNEL, MethodCallHandler { call, result ->
                val args = call.arguments as? Map<*, *> ?: emptyMap<Any, Any>()
                if (call.method == "open") {
                    // open suspends while models load and permission is asked; it answers when done.
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        try {
                            api.open(
                                NativeScannerSessionInfo(
                                    args["scanner_id"] as String, args["language"] as String?, args["account_id"] as String,
                                ),
                            )
                            result.success(null)
                        } catch (error: Throwable) {
                            replyError(result, error)
                        }
                    }
                    return@MethodCallHandler
                }
                try {
                    // The mode string is upper-cased before the enum lookup, so "automatic"
                    // becomes AUTOMATIC; an unknown name throws IllegalArgumentException and is
                    // answered as an error.
                    when (call.method) {
                        "capture" -> api.capture(
                            ScanRequest(
                                args["scanner_id"] as String, args["client_scan_id"] as String,
                                ScanMode.valueOf((args["mode"] as String).uppercase()),
                            ),
                        )
                        "clear" -> api.clear(args["scanner_id"] as String, args["card_id"] as String)
                        "zoom" -> api.zoom(args["scanner_id"] as String, (args["level"] as Number).toDouble())
                        "closeSession" -> api.closeSession(args["scanner_id"] as String)
                        "close" -> api.close()
                        "release" -> api.release()
                        else -> {
                            // An unknown method gets notImplemented and returns before the success
                            // reply.
                            result.notImplemented()
                            return@MethodCallHandler
                        }
                    }
                    result.success(null)
                } catch (error: Throwable) {
                    replyError(result, error)
                }
            })
        }

        // An HttpError with a code replies with its code, message and details. Anything else uses
        // the exception's simple class name as the code, for example IllegalArgumentException from
        // nonEmptyId.
        private fun replyError(result: Callback, error: Throwable) {
            if (error is HttpError && error.code != null) {
                result.error(error.code, error.message, error.details)
            } else {
                result.error(error.javaClass.simpleName, error.toString(), null)
            }
        }
    }
}

/** An id from Dart must not be empty. */
fun String.nonEmptyId(): String {
    // An empty id throws IllegalArgumentException; callers ignore the returned string and use the
    // call only for the check.
    require(isNotEmpty()) { "Failed requirement." }
    return this
}
