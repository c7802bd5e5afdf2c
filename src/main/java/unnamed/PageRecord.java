package unnamed;

/**
 * Here it plays an ML Kit logging copy's @Protobuf annotation type: the encoders' descriptor
 * builders key a field's tag by this class.
 */
public final class PageRecord {
}
