package unnamed;

import java.util.Map;

/**
 * Here it plays firebase-encoders-proto's ProtobufEncoder, one role of the name CameraHub (kind 24
 * here): the object encoders by class, the value encoders by class, and the encoder for any other
 * class.
 */
public final class CameraHub {
    public final int kind;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;

    public CameraHub(int kind, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder) {
        this.kind = kind;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
