package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class StateObserver extends ResultObserver {
   public final LazyValueHolder holder;

   public StateObserver(LazyValueHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onError(Throwable frame) {
      this.holder.source.dispatchError(frame);
   }

   @Override
   public final void onNext(CameraSession listener) {
      this.holder.cachedFactory = listener;
      LazyValueHolder scopeHolder = this.holder;
      scopeHolder.cachedValue = new EncryptedCipher(scopeHolder.cachedFactory, new CaseFunction(9), this.holder.source.options);
      StateDispatcher dispatcher = this.holder.source;
      ArrayList<Object> consumer = new ArrayList();
      ((ReadWriteLock)dispatcher.lock).writeLock().lock();

      try {
         dispatcher.state = 1;
         consumer.addAll(dispatcher.pending);
         dispatcher.pending.clear();
      } finally {
         ((ReadWriteLock)dispatcher.lock).writeLock().unlock();
      }

      dispatcher.handler.post((Runnable)(new StateUpdate(consumer, dispatcher.state, (Throwable)null)));
   }
}
