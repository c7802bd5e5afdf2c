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
   public final CameraHub photoStore;
   public final ClickCallback progressCallback;
   public final ExecutorService executor;
   public final Handler mainHandler;
   public final LinkedHashMap streams;
   public final ScrollCheckRunnable timeoutTask;
   public boolean uploading;
   public volatile boolean cancelled;
   public volatile boolean autoRetry;
   public DialogHandle cancelListener;
   public volatile Context2 currentRequest;
   public volatile long generation;
   public PendingUpload pendingUpload;
   public final Activity activity;

   public PhotoUploadManager(MainActivity activity, EditTransaction editTransaction, MainActivityStateSupplier accountProvider) {
      ClickCallbackImpl clickCallback = new ClickCallbackImpl(activity, 0);
      activity.getClass();
      editTransaction.getClass();
      this.activity = activity;
      this.accountProvider = accountProvider;
      this.progressCallback = clickCallback;
      this.photoStore = new CameraHub(editTransaction, "bulkbuildr/binder_photos");
      this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.autoRetry = true;
      this.streams = new LinkedHashMap();
      this.timeoutTask = new ScrollCheckRunnable(0, this);
      this.photoStore.register(new BridgeHandler(3, this));
   }

   public static void reportStalePhoto(Callback payload) {
      payload.fail("photo_stale", "Your account changed. Open saved Binder photos again.", null);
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
            ArrayList receipts = new ArrayList(CollectionUtils.sizeHint(items));
            for (Object item : items) {
               item.getClass();
               receipts.add((String) item);
            }
            return receipts;
         }
         Requirements.fail("Failed requirement.");
         return null;
      }
      ArgumentErrors.raise("Invalid receipt list");
      return null;
   }

   public final void checkAccountChanged() {
      Context2 ctx = this.currentRequest;
      if (ctx != null && !ObjectChecks.areEqual(this.accountProvider.currentAccountId(), ctx.account)) {
         this.invalidateSession();
      }

   }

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
            this.submit(new DeleteFileTask(this, pending, file, 3));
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

   public final boolean isCurrent(Context2 ctx, long generation) {
      return !this.cancelled && this.generation == generation && this.currentRequest == ctx && ObjectChecks.areEqual(this.accountProvider.currentAccountId(), ctx.account);
   }

   public final void submit(ClickCallback task) {
      try {
         this.executor.execute(new CallbackTask(task, 0));
      } catch (RejectedExecutionException ignored) {
      }

   }

   public final void finishUpload(PendingUpload upload, DraftState drafts, String error) {
      if (this.pendingUpload != upload) {
      } else {
         this.pendingUpload = null;
         this.uploading = false;
         Context2 ctx = upload.context;
         Callback payload = upload.callback;
         if (!this.isCurrent(ctx, upload.generation)) {
            reportStalePhoto(payload);
         } else if (error != null) {
            payload.fail("photo_capture", error, null);
         } else if (drafts != null) {
            payload.success(this.buildPayload(upload.context, drafts));
         } else {
            this.submit(new UploadTask(upload, this));
         }
      }

   }

   public final void invalidateSession() {
      ++this.generation;
      this.cancelCurrentUpload();
      this.currentRequest = null;
      this.mainHandler.removeCallbacks(this.timeoutTask);
      this.submit(new CloseStreamsTask(this, 0));
   }

   public final void retryPending() {
      PendingUpload upload = this.pendingUpload;
      if (upload == null) {
      } else if (this.autoRetry && this.isCurrent(upload.context, upload.generation)) {
         this.submit(new UploadTask(this, upload, 3));
      } else {
         this.cancelCurrentUpload();
      }
   }

   public final Map buildPayload(Context2 request, DraftState draftState) {
      Map draft = null;
      if (draftState != null) {
         String revision = FileUtils.digest(JsonValidators.encodePageSet(draftState));
         KeyValuePair[] draftEntries = new KeyValuePair[]{new KeyValuePair("", draftState.draftId), new KeyValuePair("revision", revision), new KeyValuePair("consented_at", draftState.consentedAt), new KeyValuePair("withdrawal_requested", draftState.withdrawalRequested), new KeyValuePair("uploaded_page_ids", draftState.uploadedPageIds), null};
         Iterable pageList = (Iterable) draftState.pages;
         ArrayList pages = new ArrayList(CollectionUtils.sizeHint(pageList));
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
            pages.add(MapBuilder.fromPairs(pageEntries));
         }

         draftEntries[5] = new KeyValuePair("pages", pages);
         draft = MapBuilder.fromPairs(draftEntries);
      }

      KeyValuePair[] entries = new KeyValuePair[]{new KeyValuePair("schema_version", 1), new KeyValuePair("account_id", request.account.id), new KeyValuePair("binding_id", request.binding), new KeyValuePair("platform", "android"), new KeyValuePair("camera_available", this.activity.getPackageManager().hasSystemFeature("android.hardware.camera")), new KeyValuePair("draft", draft)};
      return MapBuilder.fromPairs(entries);
   }

}
