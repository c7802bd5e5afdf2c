package unnamed;

/** firebase-encoders' JSON DataEncoder: its configuration (a JsonEncoderConfig). */
public final class DataEncoder {
    public final Object config;

    public DataEncoder(Object config) {
        this.config = config;
    }
}
