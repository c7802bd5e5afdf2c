package unnamed;

/**
 * Stand-in for firebase-encoders-proto's @Protobuf annotation type: the encoders' descriptor
 * builders key a field's tag by this class.
 */
public final class DroppedEvent {
}
