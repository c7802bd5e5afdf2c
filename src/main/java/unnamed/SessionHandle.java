package unnamed;

/**
 * One name for several roles: SessionSettings pairs one with a settings store, JsonValidators (the
 * app) implements it, and CameraWarmupCoroutine (CameraX) holds one. Only its type is used here.
 */
public interface SessionHandle {
}
