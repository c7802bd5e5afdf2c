/*
 * Function reference that takes a deferred task and a select state and joins the select to the
 * task. If the task's state is already complete, it stores Unit as the select's result and returns
 * at once. Otherwise it tries to start the task, rereading the state while tryStart reports a
 * negative value, then registers a completion handler tied to the select.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegisterSelectForOnJoinFunction extends FunctionReferenceImpl implements Function3 {

	public static final RegisterSelectForOnJoinFunction INSTANCE
			= new RegisterSelectForOnJoinFunction(3, DeferredTask.class, "registerSelectForOnJoin",
													"registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
													0);

	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		final DeferredTask job = (DeferredTask) p0;
		final SelectState select = (SelectState) p1;
		Object state;
		Unit result;
		// Retries until the job is complete or could be started
		do {
			state = DeferredTask.STATE.get(job);
			boolean incomplete = state instanceof IncompleteState;
			result = Unit.INSTANCE;
			if (!incomplete) { // already complete: select right away
				select.internalResult = result;
				return result;
			}
		} while (job.tryStart(state) < 0);
		// Reached only with an incomplete task; the handle returned by registration is stored on
		// the select as its disposable handle.
		select.disposableHandle = PreconditionChecker.registerHandler(job, true, new SelectJoinHandler(job, select, 1));
		return result;
	}

	public RegisterSelectForOnJoinFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
