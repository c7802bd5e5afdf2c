/*
 * Runnable that reports one fixed error to a Callback with a null third argument. The constructor
 * used sets kind: run sends photo_storage for kind 0 and guided_protected for any other kind.
 */
package unnamed;

public final class ProtectedPhotoFailureTask implements Runnable {
   /**
    * Set to 1 by the session constructor and to 0 by the callback-only one.
    */
   public final int kind;
   public final Callback callback;

   public ProtectedPhotoFailureTask(ScanSession session, Callback callback) {
      this.kind = 1;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.error("photo_storage", "Protected Binder photos could not be read or saved. Reload and try again.", null);
            return;
         default:
            this.callback.error("guided_protected", "The guided photo could not be read or saved safely. Reload for your current account.", null);
            return;
      }
   }

   public ProtectedPhotoFailureTask(Callback callback) {
      this.kind = 0;
      this.callback = callback;
   }
}
