package unnamed;

/**
 * One name for several roles. In CameraX's camera-pipe it is the request a ZSL controller is asked
 * to handle (NoOpController turns every one down); the app (JsonValidators) uses the name too.
 */
public interface DataRequest {
}
