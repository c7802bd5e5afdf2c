package unnamed;

/**
 * CameraX camera-pipe's CameraMetadata: the characteristics of one camera. CameraModesKt and
 * CameraQuirksHolder (CameraX) take it and read it through KeyedCharacteristics; the app
 * (DispatchingTask) reads it too.
 */
public interface Characteristics {
}
