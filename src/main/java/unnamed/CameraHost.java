package unnamed;

/**
 * One name for several roles. The app (PublicLinksHandler, BridgeHandler) builds it by kind; in
 * CameraX's camera-pipe (ActiveCameraController) it is the host that a close request goes back to,
 * and nothing there calls it.
 */
public final class CameraHost {
}
