package unnamed;

public final class TextValuesMessage
	extends LiteMessage
{
	private static final TextValuesMessage DEFAULT_INSTANCE = new TextValuesMessage();

	private int zbd;
	private int zbf;
	private String zbe = "";
	private IntListField zbg = IntListImpl.EMPTY;
	private String zbh = "";
	private ObjectListField zbi = ObjectListImpl.EMPTY;

	static {
		LiteMessage.registerDefault(TextValuesMessage.class, DEFAULT_INSTANCE);
	}
	
	@Override
	public final Object dynamicMethod(int method, LiteMessage message) {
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
				return new TextValuesMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
