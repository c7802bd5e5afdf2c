/*
 * Generated protocol-buffer message with four float fields and a presence bit field. dynamicMethod
 * answers runtime requests by number. Several answers return the default instance, which the
 * static block creates and registers with GeneratedMessage.
 */
package unnamed;

public final class MotionMessage extends GeneratedMessage {
  private int bitField0_;
  private float left_;
  private float bottom_;
  private float top_;
  private float right_;

  @Override
  public final Object dynamicMethod(int method, GeneratedMessage argument) {
    // Case labels are method minus one, so method 1 maps to case 0. Method 2 and any number above
    // 6 fall through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {
          "",
          "",
          "",
          "",
          "",
        };
        String info =
            "";
        // The schema description is built around the shared default instance.
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new MotionMessage();
      case 4:
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  private static final MotionMessage DEFAULT_INSTANCE;
  static {
    MotionMessage defaultInstance = new MotionMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration happens once, at class initialization, with the same object that
    // DEFAULT_INSTANCE holds.
    GeneratedMessage.registerDefaultInstance(MotionMessage.class, defaultInstance);
  }
}
