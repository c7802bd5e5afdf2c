package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class PhotoUploadManager {
   public static final Set SENSITIVE_KEYS = ListUtils.toSet(new String[]{"account_id", "binding_id"});
   public final MainActivityStateSupplier accountProvider;
   public final MethodChannel photoStore;
   // Whether the camera permission is granted (ClickCallbackImpl kind 0); a capture asks for it first.
   public final ClickCallback progressCallback;
   public final ExecutorService executor;
   public final Handler mainHandler;
   public final LinkedHashMap streams;
   public final ScrollCheckRunnable timeoutTask;
   // A capture asked for the camera permission (request 7314) and waits for the result.
   public boolean uploading;
   // Closed on destroy: every call is refused.
   public volatile boolean cancelled;
   // Whether the activity is resumed: only then is the camera dialog shown and are pages streamed.
   public volatile boolean autoRetry;
   // The camera dialog on screen, closed when its capture is cancelled.
   public DialogHandle cancelListener;
   public volatile UploadBinding currentRequest;
   public volatile long generation;
   // The one capture that may be open ("capture" until it is answered).
   public PendingUpload pendingUpload;
   public final Activity activity;

   public PhotoUploadManager(MainActivity activity, EditTransaction editTransaction, MainActivityStateSupplier accountProvider) {
      ClickCallbackImpl clickCallback = new ClickCallbackImpl(activity, 0);
      activity.getClass();
      editTransaction.getClass();
      this.activity = activity;
      this.accountProvider = accountProvider;
      this.progressCallback = clickCallback;
      this.photoStore = new MethodChannel(editTransaction, "bulkbuildr/binder_photos");
      this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.autoRetry = true;
      this.streams = new LinkedHashMap();
      this.timeoutTask = new ScrollCheckRunnable(0, this);
      this.photoStore.setMethodCallHandler(new BridgeHandler(3, this));
   }

   // Refuses a call: no binding, another binding or another account.
   public static void reportStalePhoto(Callback payload) {
      payload.error("photo_stale", "Your account changed. Open saved Binder photos again.", null);
   }

   // Accepts a list of at most 30 strings and copies it; anything else is rejected.
   public static ArrayList parseReceiptList(Object value) {
      List list;
      if (value instanceof List) {
         list = (List) value;
      } else {
         list = null;
      }
      if (list != null) {
         if (list.size() <= 30) {
            Iterable items = (Iterable) list;
            if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
               for (Object item : items) {
                  if (item instanceof String) {
                     continue;
                  }
                  Requirements.fail("Failed requirement.");
                  return null;
               }
            }
            ArrayList receipts = new ArrayList(CollectionUtils.sizeOrDefault(items));
            for (Object item : items) {
               item.getClass();
               receipts.add((String) item);
            }
            return receipts;
         }
         Requirements.fail("Failed requirement.");
         return null;
      }
      Require.argumentFailure("Invalid receipt list");
      return null;
   }

   public final void checkAccountChanged() {
      UploadBinding ctx = this.currentRequest;
      if (ctx != null && !Equality.areEqual(this.accountProvider.get(), ctx.account)) {
         this.invalidateSession();
      }

   }

   // Cancels the open capture (cancelCapture, pause, unbind): its dialog closes, its file is deleted.
   public final void cancelCurrentUpload() {
      PendingUpload pending = this.pendingUpload;
      DialogHandle listener = this.cancelListener;
      this.cancelListener = null;
      if (listener != null) {
         listener.dismiss(null, null);
      }

      if (pending != null) {
         File file = pending.file;
         if (file != null) {
            this.submit(new UploadCleanupTask(this, pending, file, 3));
         }
      }

      if (pending != null) {
         this.finishUpload(pending, null, null);
      }

   }

   public final void closeStreams() {
      Iterator iterator = this.streams.values().iterator();

      while(iterator.hasNext()) {
         InputLease lease = (InputLease)iterator.next();

         try {
            lease.input.close();
         } catch (Throwable ignored) {
         }
      }

      this.streams.clear();
   }

   public final boolean isCurrent(UploadBinding ctx, long generation) {
      return !this.cancelled && this.generation == generation && this.currentRequest == ctx && Equality.areEqual(this.accountProvider.get(), ctx.account);
   }

   public final void submit(ClickCallback task) {
      try {
         this.executor.execute(task::get);
      } catch (RejectedExecutionException ignored) {
      }

   }

   // Answers the open capture with the new draft, the error that stopped it (also a refused camera
   // permission), or else the draft as saved.
   public final void finishUpload(PendingUpload upload, DraftState drafts, String error) {
      if (this.pendingUpload != upload) {
      } else {
         this.pendingUpload = null;
         this.uploading = false;
         UploadBinding ctx = upload.context;
         Callback payload = upload.callback;
         if (!this.isCurrent(ctx, upload.generation)) {
            reportStalePhoto(payload);
         } else if (error != null) {
            payload.error("photo_capture", error, null);
         } else if (drafts != null) {
            payload.success(this.buildPayload(upload.context, drafts));
         } else {
            this.submit(new UploadTask(upload, this));
         }
      }

   }

   // Drops the binding (bind, close, account change): older work turns stale.
   public final void invalidateSession() {
      ++this.generation;
      this.cancelCurrentUpload();
      this.currentRequest = null;
      this.mainHandler.removeCallbacks(this.timeoutTask);
      this.submit(new CloseStreamsTask(this, 0));
   }

   // Shows the camera dialog for the open capture (capture once permitted, the permission grant,
   // resume); one that may no longer show is cancelled.
   public final void retryPending() {
      PendingUpload upload = this.pendingUpload;
      if (upload == null) {
      } else if (this.autoRetry && this.isCurrent(upload.context, upload.generation)) {
         this.submit(new UploadTask(this, upload, 3));
      } else {
         this.cancelCurrentUpload();
      }
   }

   // The answer to every call: the binding and the draft (null when there is none or the call returns none).
   public final Map buildPayload(UploadBinding request, DraftState draftState) {
      Map draft = null;
      if (draftState != null) {
         String revision = JsonValidators.sha256Hex(JsonValidators.serializeSession(draftState));
         KeyValuePair[] draftEntries = new KeyValuePair[]{new KeyValuePair("", draftState.id), new KeyValuePair("revision", revision), new KeyValuePair("consented_at", draftState.consentedAt), new KeyValuePair("withdrawal_requested", draftState.withdrawalRequested), new KeyValuePair("uploaded_page_ids", draftState.uploadedPageIds), null};
         Iterable pageList = (Iterable) draftState.pages;
         ArrayList pages = new ArrayList(CollectionUtils.sizeOrDefault(pageList));
         Iterator iterator = pageList.iterator();

         while(iterator.hasNext()) {
            FileInfo page = (FileInfo)iterator.next();
            String id = page.id;
            String capturedAt = page.capturedAt;
            Integer width = page.width;
            Integer height = page.height;
            Long byteCount = page.byteCount;
            String sha256 = page.sha256;
            KeyValuePair[] pageEntries = new KeyValuePair[]{new KeyValuePair("", id), new KeyValuePair("captured_at", capturedAt), new KeyValuePair("width", width), new KeyValuePair("height", height), new KeyValuePair("byte_count", byteCount), new KeyValuePair("sha256", sha256)};
            pages.add(MapsKt.mapOf(pageEntries));
         }

         draftEntries[5] = new KeyValuePair("pages", pages);
         draft = MapsKt.mapOf(draftEntries);
      }

      KeyValuePair[] entries = new KeyValuePair[]{new KeyValuePair("schema_version", 1), new KeyValuePair("account_id", request.account.accountId), new KeyValuePair("binding_id", request.bindingId), new KeyValuePair("platform", "android"), new KeyValuePair("camera_available", this.activity.getPackageManager().hasSystemFeature("android.hardware.camera")), new KeyValuePair("draft", draft)};
      return MapsKt.mapOf(entries);
   }

   // On destroy: the binding is dropped, later calls are refused and the executor stops.
   public final void close() {
      this.cancelled = true;
      this.invalidateSession();
      this.executor.shutdown();
   }
}
