/*
 * Holds the device's CameraX Quirks in a volatile field that getAll reads, failing while unset;
 * loading the class subscribes a callback on FlowRegistry's dispatcher.
 */
package unnamed;

import androidx.camera.core.impl.Quirks;

public abstract class DeviceQuirks
{
	public static volatile Quirks all;

	static {
		FlowRegistry registry;
		Scope scope;
		registry = FlowRegistry.INSTANCE;
		scope = Scopes.create();
		ActionLambda action = new ActionLambda(2);
		registry.dispatcher.subscribe(scope, new CallbackLambda(1, action));
	}
	public static final Quirks getAll() {
		Quirks quirks = DeviceQuirks.all;
		if (quirks == null) {
			Equality.throwUninitialized("all");
			throw null;
		}
		return quirks;
	}
}
