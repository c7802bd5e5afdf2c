/*
 * Generated protocol-buffer message with two int fields, a string label and a presence bit field.
 * dynamicMethod serves the runtime by method number, returning a new instance, a wrapper or the
 * shared default instance that the static block creates and registers.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {
  private int bitField0_;
  private int count_;
  private int limit_;
  /**
   * Starts as the empty string, so a freshly built message never holds a null label.
   */
  private String label_ = "";

  @Override
  public final Object dynamicMethod(int method, GeneratedMessage argument) {
    // Case labels are method minus one; method 2 and any number above 6 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {
          "",
          "",
          "",
          "",
        };
        String info =
            "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SettingsMessage();
      case 4:
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  private static final SettingsMessage DEFAULT_INSTANCE;
  static {
    SettingsMessage defaultInstance = new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
  }
}
