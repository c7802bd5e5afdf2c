/*
 * Hands a TaskOwner to its TaskTarget when run. Both kinds make the same TaskOwner.dispatch call,
 * so kind does not change what running the task does.
 */
package unnamed;

public final class SurfaceRequestTask implements Runnable {
   public final int kind;
   public final TaskTarget target;
   public final TaskOwner owner;

   public SurfaceRequestTask(TaskTarget target, TaskOwner owner, int kind) {
      this.kind = kind;
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            TaskOwner.dispatch(this.target, this.owner);
            return;
         default:
            TaskOwner.dispatch(this.target, this.owner);
            return;
      }
   }
}
