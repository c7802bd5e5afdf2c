package unnamed;

public abstract class AllFlowHolder
{
	public static volatile ValueFlow allFlow;

	static {
		FlowRegistry registry;
		Scope scope;
		registry = FlowRegistry.INSTANCE;
		scope = Scopes.create();
		ActionLambda action = new ActionLambda(2);
		registry.dispatcher.subscribe(scope, new CallbackLambda(1, action));
	}
	public static final ValueFlow getAll() {
		ValueFlow flow = AllFlowHolder.allFlow;
		if (flow == null) {
			Checks.throwUninitialized("all");
			throw null;
		}
		return flow;
	}
}
