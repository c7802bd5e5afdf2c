/*
 * Loads the scanner's border model from the model store's current generation and keeps that
 * generation's lease while the models live. If loading fails, it falls back to BORDER_MODEL with
 * no store file. The constructor takes the lease and builds the runner; close releases both once,
 * and only on the thread that built the object.
 */
package unnamed;

import android.content.Context;

public final class ScannerModels implements AutoCloseable {
   public static final AssetSpec BORDER_MODEL;
   public static final AssetSpec FIELDS_MODEL;
   public final ModelStore runtime;
   public final Thread owner;
   public ModelLease model;
   public boolean closed;
   // The border model, loaded and checked; closed with the scanner models.
   public TensorModelRunner border;

   static {
      BORDER_MODEL = new AssetSpec("scanner/card-border-v4.tflite", 10862963L, "", 5, false);
      FIELDS_MODEL = new AssetSpec("scanner/card-fields-v2.tflite", 10866179L, "", 8, true);
   }

   public ScannerModels(Context context) {
      ModelStore models = ModelUpdateManager.HELPER.getModelGenerationStore(context);
      this.runtime = models;
      this.owner = Thread.currentThread();
      this.model = this.runtime.acquire();
      MapsKt.mapOf(new KeyValuePair("border", "card-border-v4-litert-f32-2c0d39bb"), new KeyValuePair("fields", "card-fields-v2-litert-f32-125b5e8a"));

      try {
         ModelLease handle = this.model;
         // A null lease passes the runner no store file.
         this.border = new TensorModelRunner(context, EnumLookupFactory.specOf(handle), handle != null ? this.runtime.modelFile(handle.manifest.id, "border") : null);
         return;
      } catch (Throwable e) {
         // Fall back to the border model alone
         try {
            ModelLease handle = this.model;
            if (handle == null) {
               throw e;
            }

            // The failing generation is evicted and its lease closed before the retry, so no lease
            // is kept for a generation that did not load.
            this.runtime.evict(handle.manifest.id);
            handle.close();
            this.model = null;
            this.border = new TensorModelRunner(context, BORDER_MODEL, null);
            return;
         } catch (Throwable failure) {
            // When the fallback also fails, the lease is released and the object marked closed
            // before rethrowing.
            ModelLease handle = this.model;
            if (handle != null) {
               handle.close();
            }

            this.model = null;
            this.closed = true;
            throw failure;
         }
      }
   }

   @Override
   public final void close() {
      if (Thread.currentThread() == this.owner) {
         // A second close does nothing.
         if (this.closed) {
            return;
         }

         this.closed = true;
         ModelLease handle = this.model;
         if (handle != null) {
            handle.close();
         }

         this.model = null;
         if (this.border != null) {
            this.border.close();
         }
      } else {
         // On another thread nothing is released.
         Checks.fail("Scanner models belong to one worker");
      }
   }
}
