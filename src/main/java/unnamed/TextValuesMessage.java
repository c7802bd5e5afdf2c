/*
 * Declares a message type with two int fields, two string fields and two list fields, sharing one
 * default instance that is registered with GeneratedMessage at class load; dynamicMethod returns
 * instances, a wrapper or a descriptor by request code.
 */
package unnamed;

public final class TextValuesMessage
	extends GeneratedMessage
{
	private static final TextValuesMessage DEFAULT_INSTANCE = new TextValuesMessage();

	private int zbd;
	private int zbf;
	private String zbe = "";
	/**
	 * Both list fields start out as the shared ProtoArrayList.EMPTY rather than as a new list for
	 * each instance.
	 */
	private ProtoArrayList zbg = ProtoArrayList.EMPTY;
	private String zbh = "";
	private ProtoArrayList zbi = ProtoArrayList.EMPTY;

	static {
		GeneratedMessage.registerDefaultInstance(TextValuesMessage.class, DEFAULT_INSTANCE);
	}
	
	@Override
	public final Object dynamicMethod(int method, GeneratedMessage message) {
		// Request codes 1 to 6 map to cases 0 to 5: for example, 4 yields a new empty instance and
		// 6 the shared default, while any other code yields null.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
			case 3:
				return new TextValuesMessage();
			case 4:
				return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
