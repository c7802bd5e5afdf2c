package unnamed;

public final class DelayedTask2 implements Runnable {
   public final int kind;
   public final TaskTarget target;
   public final TaskOwner owner;

   public DelayedTask2(TaskTarget target, TaskOwner owner, int kind) {
      this.kind = kind;
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int case9 = this.kind;
      TaskOwner gate = this.owner;
      TaskTarget call = this.target;
      switch (case9) {
         case 0:
            TaskOwner.dispatch(call, gate);
            return;
         default:
            TaskOwner.dispatch(call, gate);
            return;
      }
   }
}
