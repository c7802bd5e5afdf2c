package unnamed;

import androidx.camera.core.impl.Quirks;

public abstract class AllFlowHolder
{
	public static volatile Quirks allFlow;

	static {
		FlowRegistry registry;
		Scope scope;
		registry = FlowRegistry.INSTANCE;
		scope = Scopes.create();
		ActionLambda action = new ActionLambda(2);
		registry.dispatcher.subscribe(scope, new CallbackLambda(1, action));
	}
	public static final Quirks getAll() {
		Quirks flow = AllFlowHolder.allFlow;
		if (flow == null) {
			Equality.throwUninitialized("all");
			throw null;
		}
		return flow;
	}
}
