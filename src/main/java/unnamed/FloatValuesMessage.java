/*
 * Declares a message type that holds one int and four float fields and keeps a single shared
 * default instance, registered with GeneratedMessage when the class loads; dynamicMethod hands out
 * that instance, new instances, a wrapper or a descriptor by request code.
 */
package unnamed;

final public class FloatValuesMessage
	extends GeneratedMessage
{
	private static final FloatValuesMessage DEFAULT_INSTANCE = new FloatValuesMessage();

	private int zbd;
	private float zbe;
	private float zbf;
	private float zbg;
	private float zbh;

	static {
		GeneratedMessage.registerDefaultInstance(FloatValuesMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessage message) {
		// The code is shifted down by one, so request 1 returns byte 1, request 4 a fresh
		// instance, request 6 the shared default, and any code outside 1 to 6 returns null.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
			case 3:
				return new FloatValuesMessage();
			case 4:
				return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
