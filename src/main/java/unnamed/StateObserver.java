/*
 * Completes loading for an EmojiCompat source. A failure is forwarded to the source. A success
 * caches the loaded object, builds a cipher from it and releases the queued callbacks.
 */
package unnamed;

import java.util.ArrayList;

public final class StateObserver extends MetadataRepoLoaderCallback {
   public final LazyValueHolder holder;

   public StateObserver(LazyValueHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onFailed(Throwable error) {
      this.holder.source.dispatchError(error);
   }

   @Override
   public final void onLoaded(CameraSession metadataRepo) {
      this.holder.cachedFactory = metadataRepo;
      LazyValueHolder scopeHolder = this.holder;
      scopeHolder.cachedValue = new EncryptedCipher(scopeHolder.cachedFactory, new CaseFunction(9), this.holder.source.options);
      EmojiCompat emojiCompat = this.holder.source;
      ArrayList<Object> callbacks = new ArrayList();
      // Callbacks are moved out under the write lock, so emptying the queue and setting state 1
      // happen together; dispatch then runs on the handler without the lock held.
      emojiCompat.lock.writeLock().lock();

      try {
         emojiCompat.state = 1;
         callbacks.addAll(emojiCompat.pending);
         emojiCompat.pending.clear();
      } finally {
         emojiCompat.lock.writeLock().unlock();
      }

      emojiCompat.handler.post(new ListenerDispatcher(callbacks, emojiCompat.state, null));
   }
}
