/*
 * Wraps one deferred action as a Runnable: a kind code picks a branch in run, and the receiver and
 * argument are cast to whatever types that branch needs. The branches set up a back-camera preview
 * and still capture, tear down a scanning session, settle work and value futures, forward sign-in
 * and credential results to wrapped callbacks, prune or release image requests, and wire surfaces
 * and callbacks into a capture session builder. Two private helpers hold the longer branches and
 * are only reached through kinds 9 and 15. A kind paired with receiver or argument objects of the
 * wrong types fails with ClassCastException only when run is called.
 */
package unnamed;

import android.app.Activity;
import android.hardware.camera2.CameraCaptureSession;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.util.Preconditions;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final public class TaskRunnable
	implements Runnable
{
	/**
	 * Picks the branch in run; values 0 to 28 have their own cases and every other value, negative
	 * ones included, takes the default branch.
	 */
	public final int kind;
	
	public final Object receiver;
	public final Object argument;

	/**
	 * The arguments come in the order receiver, kind, argument, which differs from the field order
	 * above.
	 */
	public TaskRunnable(Object receiver, int kind, Object argument) {
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
	}
	
	// Stops analysis and camera resources once, then ends the worker thread.
	private void closeSession() {
		var session = (ScannerSession) this.receiver;
		var completer = (ResultCompleter) this.argument;
		var sources = session.sources;
		// getAndSet returns the previous flag, so only the first call releases the analyzer,
		// presence source and camera; later calls skip straight to the thread shutdown and
		// completion.
		var isClosing = ((AtomicBoolean) sources.closed).getAndSet(true);
		if (!isClosing) {
			FrameAnalyzer barcodeAnalyzer = (FrameAnalyzer) sources.analyzer;
			// getClass is used only as a null check that throws NullPointerException before any
			// state is touched.
			barcodeAnalyzer.getClass();
			// The analyzer is switched off before its frame state is cleared under its lock.
			barcodeAnalyzer.active = false;
			synchronized (barcodeAnalyzer.lock) {
				barcodeAnalyzer.current = null;
				barcodeAnalyzer.count = 0;
				barcodeAnalyzer.seen.clear();
			}
			PipePresenceSource presenceSource = (PipePresenceSource) sources.presenceSource;
			presenceSource.getClass();
			Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
			// compareAndSet lets only one caller cancel and clear the collection job, even if
			// another thread stops collection at the same time.
			if (presenceSource.collecting.compareAndSet(true, false)) {
				CollectionJob job = presenceSource.collectionJob;
				if (job != null) {
					Jobs.cancel(job);
				}
				presenceSource.collectionJob = null;
			}
			// The camera manager is released only if it was already created, so closing never
			// builds it just to release it.
			if (((LazyValue) sources.cameraManager).isInitialized()) {
				CameraManagerHandle handle = (CameraManagerHandle) ((LazyValue) sources.cameraManager).getValue();
				synchronized (handle.lock) {
					// A handle released twice throws IllegalStateException; the closed flag above
					// keeps this path from reaching that case.
					if (handle.released) {
						throw new IllegalStateException("Check failed.");
					}
					((CameraSession) handle.owner.activeSession.get()).close();
					handle.released = true;
				}
			}
		}
		// Unlike the block above, this shutdown runs on every call whenever a handler thread
		// exists.
		if (session.handlerThread != null) {
			Executor executor = session.executor;
			if (executor instanceof ShutdownableExecutor) {
				ShutdownableExecutor handlerExecutor = (ShutdownableExecutor) executor;
				synchronized (handlerExecutor.lock) {
					// The check and the shutdown both happen under the executor's lock, so a
					// second close sees the executor already shut down and skips it.
					if (!handlerExecutor.delegate.isShutdown()) {
						handlerExecutor.delegate.shutdown();
					}
				}
			}
			session.handlerThread.quit();
		}
		// The completer is set only after all release and shutdown steps have run, so anyone
		// waiting on it sees the session fully stopped.
		completer.set(null);
	}

	/**
	 * Settles the worker's future under its lock: a RetryResult when constraints were unmet,
	 * otherwise the future follows innerFuture's outcome.
	 */
	private void completeWork() {
		var worker = (ConstraintTrackingWorker) this.receiver;
		var innerFuture = (WorkResultFuture) this.argument;
		Object obj = worker.lock;
		synchronized (obj) {
			SettableResult future;
			// The flag and the future are read under the same lock, so both come from one
			// consistent state.
			boolean constraintsUnmet = worker.constraintsUnmet;
			future = worker.future;
			if (constraintsUnmet) {
				String tag = WorkTags.TAG;
				future.set(new RetryResult());
			} else {
				future.setFuture(innerFuture);
			}
		}
	}

	@Override
	public final void run() {
		// Each kind runs a different deferred action on receiver and argument.
		switch (this.kind) {
			case 0:
				var capture = (DialogHandle) this.receiver;
				var cameraProviderFuture = (ListenableFuture<ProcessCameraProvider>) this.argument;
				try {
					boolean cancelled = capture.cancelled;
					Activity parentActivity = capture.activity;
					// A cancelled dialog and a failed account check both close with the same
					// account-changed message before any camera work starts.
					if (cancelled) {
						capture.dismiss(null, "Your account changed.");
						return;
					}
					boolean canPreviewCamera = (boolean) capture.accountCheck.invoke();
					if (!canPreviewCamera) {
						capture.dismiss(null, "Your account changed.");
						return;
					}
					// bindToLifecycle needs a LifecycleOwner; an activity that is not one throws
					// here, and the catch below turns that into the camera-unavailable message.
					var componentActivity = parentActivity instanceof LifecycleOwner ? ((LifecycleOwner) parentActivity) : null;
					if (componentActivity == null) {
						throw new IllegalStateException("Camera lifecycle unavailable");
					}
					// get blocks until the provider future finishes; a failed or interrupted
					// future throws into the same catch.
					var cameraProvider = cameraProviderFuture.get();
					capture.cameraProvider = cameraProvider;
					var previewBuilder = new UseCaseBuilder(1);
					var preview = previewBuilder.build();
					var previewView = capture.previewView;
					var previewSurface = previewView.getSurfaceProvider();
					preview.setSurfaceProvider(previewSurface);
					capture.preview = preview;
					var captureBuilder = new UseCaseBuilder(0);
					MutableConfig mOptCaptureConfig = captureBuilder.config;
					mOptCaptureConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, Integer.valueOf(0));
					// Confirms that quality 95 lies in the range 1 to 100 before it is stored as
					// the JPEG compression option.
					Preconditions.checkArgumentInRange(95, 1, 100, "jpegQuality");
					mOptCaptureConfig.insertOption(ImageCaptureConfig.OPTION_JPEG_COMPRESSION_QUALITY, Integer.valueOf(95));
					WindowManager windowManager = parentActivity.getWindowManager();
					Display defaultDisplay = windowManager.getDefaultDisplay();
					// The capture's target rotation follows the display rotation at the moment of
					// setup, not later rotation changes.
					int rotation = defaultDisplay.getRotation();
					mOptCaptureConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(rotation));
					// Asks for a 4:3 aspect ratio with automatic fallback to others, at the
					// highest available resolution.
					ResolutionSelector sizeSelector = new ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY).setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY).build();
					mOptCaptureConfig.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, sizeSelector);
					capture.imageCapture = captureBuilder.buildImageCapture();
					var cameraProvider2 = capture.cameraProvider;
					var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
					var preview2 = capture.preview;
					var captureUseCase = capture.imageCapture;
					capture.camera = cameraProvider2.bindToLifecycle(componentActivity, cameraSelector, preview2, captureUseCase);
					// The shutter is enabled only after binding succeeds, so no capture can start
					// before the use cases are bound.
					capture.shutter.setEnabled(true);
					return;
				} catch (Exception ignored) {
					capture.dismiss(null, "The rear camera is unavailable. Try again when the camera is free.");
				}
				break;
			case 1:
				var captureHost = (CaptureHost) this.receiver;
				var binding = (CaptureBinding) this.argument;
				binding.doneCapturing(captureHost);
				break;
			case 2:
				var modelView = (ModelUpdateManager) this.receiver;
				var eventSink = (Callback) this.argument;
				// The error code tells the sink whether the update failed while the view was open
				// or the view was already closed.
				boolean closed = modelView.closed;
				if (!closed) {
					eventSink.error("model_update_failed", modelView.statusMessage, null);
				} else {
					eventSink.error("model_updates_closed", "Model update view closed.", null);
				}
				break;
			case 3:
				var abortCallback = (AbortingCallback) this.receiver;
				var camera2Session = (CameraCaptureSession) this.argument;
				abortCallback.callback.onCaptureSequenceAborted(camera2Session, -1);
				break;
			case 4:
				var tracker = (InFlightTracker) this.receiver;
				var inFlight = (Set<?>) this.argument;
				var cache = tracker.cache;
				// The thread check runs before the cache lock is taken.
				Threads.verifyThread();
				synchronized (cache.lock) {
					for (RequestKey inFlightKey : (Set<RequestKey>) inFlight) {
						var iterable = ((HashMap) cache.requests).keySet();
						// Matching keys are gathered first and removed in a second loop, because
						// removing them while iterating the key set would throw
						// ConcurrentModificationException.
						var destination = new ArrayList<Object>();
						for (Object element : iterable) {
							var it = (RequestKey) element;
							// Keys match on id alone: an in-flight key with id 7 removes every
							// cached key whose id equals 7, whatever its other fields hold.
							if (it.id.equals(inFlightKey.id))
								destination.add(element);
						}
						for (Object staleKey : destination) {
							((HashMap) cache.requests).remove((RequestKey) staleKey);
						}
					}
				}
				break;
			case 5:
				var handle = (ImageRequestHandle) this.receiver;
				var imageRequest = (ImageRequest) this.argument;
				var imagePipeline = handle.pipeline();
				var producerSequenceFactory = imagePipeline.producers();
				producerSequenceFactory.markIncomplete(imageRequest);
				break;
			case 6:
				var resultHandler = (ReleaseHandler) this.receiver;
				var closeable = (CloseableResult) this.argument;
				var producerSequenceFactory2 = resultHandler.factory();
				producerSequenceFactory2.release(closeable);
				break;
			case 7:
				var group = (RequestGroup) this.receiver;
				var member = (ImageRequestHandle) this.argument;
				synchronized (group.lock) {
					group.members.remove(member);
					// When the last member leaves, the pending result completes with null and the
					// pending fields are cleared so the next request starts a new group.
					if (group.members.isEmpty()) {
						var pendingResult = group.pendingResult;
						pendingResult.getClass();
						pendingResult.complete(null);
						group.pendingResult = null;
						group.pendingKey = null;
					}
				}
				break;
			case 8:
				var consumer = (EventConsumer) this.receiver;
				var navState = (NavState) this.argument;
				consumer.accept(navState);
				break;
			case 9:
				closeSession();
				break;
			case 10:
				var connectionHandler = (ConnectionHandler) this.receiver;
				var failure = (ConnectionFailure) this.argument;
				connectionHandler.onConnectionFailed(failure);
				break;
			case 11:
				var activity = (SignInHubActivity) this.receiver;
				var request = (SignInRequest) this.argument;
				activity.getLifecycle().addObserver(new SignInCallbacks(request, activity));
				break;
			case 12:
				var provided = (ProvidedValue) this.receiver;
				var result = (ValueFuture) this.argument;
				// The state is compared by reference against the UNSET marker, so only the first
				// provided value is stored and passed on; any later call reports an error instead.
				if (provided.state == ProvidedValue.UNSET) {
					ValueCallback callback;
					// The listener is taken and cleared under the object's monitor, while handle
					// runs after the lock is released.
					synchronized (provided) {
						callback = provided.listener;
						provided.listener = null;
						provided.state = result;
					}
					callback.handle(result);
				} else {
					Errors.report("provide() can be called only once.");
				}
				break;
			case 13:
				var lazyCollection = (LazyCollection) this.receiver;
				var future = (ValueFuture) this.argument;
				synchronized (lazyCollection) {
					// Until resolved is set, futures wait in pending; once it is set, each
					// future's value is added straight away, and get runs while the collection's
					// monitor is held.
					if (lazyCollection.resolved == null) {
						lazyCollection.pending.add(future);
					} else {
						lazyCollection.resolved.add(future.get());
					}
				}
				break;
			case 14:
				var entries = (List<EvaluatorEntry>) this.receiver;
				var rule = (Rule) this.argument;
				for (EvaluatorEntry entry : entries) {
					var arguments = rule.arguments;
					var filter = entry.filter;
					// Each entry's filter is tested against the rule's arguments; a match carries
					// the filter's value, and a miss reuses the shared NoMatchEvaluation instance.
					// An empty list completes nothing.
					Evaluation result2 = filter.matches(arguments) ? new MatchedEvaluation(filter.value()) : NoMatchEvaluation.INSTANCE;
					var deferred = entry.deferred;
					deferred.getClass();
					deferred.complete(result2);
				}
				break;
			case 15:
				completeWork();
				break;
			case 16:
				var loginRelay = (LoginRelay) this.receiver;
				var loginResult = (LoginResult) this.argument;
				// Each relay case from here to kind 23 unwraps the relay's callback and forwards
				// the argument to the matching method, unchanged, on the calling thread.
				var inner = loginRelay.callback();
				inner.onResult(loginResult);
				break;
			case 17:
				var loginRelay2 = (LoginRelay) this.receiver;
				var response = (CredentialResponseHolder) this.argument;
				var innerCanonical = loginRelay2.callback();
				innerCanonical.onResponse(response.value);
				break;
			case 18:
				var loginRelay3 = (LoginRelay) this.receiver;
				var errorStatus = (LoginError) this.argument;
				var inner2 = loginRelay3.callback();
				inner2.onError(errorStatus);
				break;
			case 19:
				var resultCallback = (ResultCallback) this.receiver;
				resultCallback.invoke(this.argument);
				break;
			case 20:
				var signInRelay = (SignInRelay) this.receiver;
				var response2 = (CredentialResponseHolder) this.argument;
				var inner3 = signInRelay.callback();
				inner3.onResponse(response2.value);
				break;
			case 21:
				var signInRelay2 = (SignInRelay) this.receiver;
				var loginResult2 = (LoginResult) this.argument;
				var inner4 = signInRelay2.callback();
				inner4.onResult(loginResult2);
				break;
			case 22:
				var signInRelay3 = (SignInRelay) this.receiver;
				var factorError = (FactorError) this.argument;
				var inner5 = signInRelay3.callback();
				inner5.onFailure(factorError);
				break;
			case 23:
				var signInRelay4 = (SignInRelay) this.receiver;
				var loginError = (LoginError) this.argument;
				var inner6 = signInRelay4.callback();
				inner6.onError(loginError);
				break;
			case 24:
				var logger = (ResultCallback) this.receiver;
				var error = (Exception) this.argument;
				// The library keeps these Play services task listeners private: each one hands its
				// value (here the failure, below the response) to the function it wraps.
				logger.invoke(error);
				break;
			case 25:
				var logger2 = (ResultCallback) this.receiver;
				var credentialResponse = (CredentialResponseHolder) this.argument;
				logger2.invoke(credentialResponse);
				break;
			case 26:
				var threadFactory = (PriorityThreadFactory) this.receiver;
				var command = (Runnable) this.argument;
				var priority = threadFactory.priority;
				// Priority and the optional StrictMode policy are applied to the current thread
				// before the command runs, and they stay on that thread afterwards.
				android.os.Process.setThreadPriority(priority);
				var policyUi = threadFactory.threadPolicy;
				if (policyUi != null) {
					StrictMode.setThreadPolicy(policyUi);
				}
				command.run();
				break;
			case 27:
				var container = (ViewGroup) this.receiver;
				container.getClass();
				container.endViewTransition(null);
				throw null;
			case 28:
				var sessionBuilder = (CaptureSessionBuilder) this.receiver;
				var imageOutput = (ImageOutput) this.argument;
				// The surface is created with a callback that holds both the builder and this
				// output, then added to the session config and recorded in the surfaces map, keyed
				// by the output.
				var surface = imageOutput.createSurface(sessionBuilder.executor, new OutputCallback(sessionBuilder, 1, imageOutput));
				var sessionConfig = sessionBuilder.config;
				sessionConfig.addSurface(surface);
				sessionBuilder.surfaces.put(imageOutput, surface);
				break;
			default:
				// Reached for every kind not matched above; the callback is appended, so adding
				// the same callback twice records it twice.
				var sessionBuilder2 = (CaptureSessionBuilder) this.receiver;
				var sessionCallback = (SessionCallback) this.argument;
				sessionBuilder2.callbacks.add(sessionCallback);
				break;
		}
	}
}
