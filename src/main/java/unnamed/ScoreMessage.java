/*
 * Message holding a count plus height and width doubles. A default instance is registered when the
 * class loads.
 */
package unnamed;

public final class ScoreMessage extends GeneratedMessage {
    private static final ScoreMessage DEFAULT_INSTANCE = new ScoreMessage();
    private int count_;
    private double height_;
    private double width_;

    static {
        GeneratedMessage.registerDefaultInstance(ScoreMessage.class, ScoreMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // dynamicMethod answers by number: 1 gives the byte 1, 3 the message info, 4 a new
        // instance, 5 a wrapper around the default, 6 the default itself. Any other number returns
        // null.
        switch(method - 1) {
        case 0: {
            return (byte) 1;
        }
        case 2: {
            return new MessageInfo(
                    ScoreMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        case 3: {
            return new ScoreMessage();
        }
        case 4: {
            return new DefaultInstanceWrapper(ScoreMessage.DEFAULT_INSTANCE);
        }
        case 5: {
            return ScoreMessage.DEFAULT_INSTANCE;
        }
        default: {
            return null;
        }
        }
    }
}
