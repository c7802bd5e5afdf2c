package unnamed;

/**
 * CameraX camera-pipe's device info of one camera: its characteristics (DispatchingTask's default
 * kind reads the stream use cases it supports).
 */
public final class CameraDeviceInfo {
    public final Characteristics characteristics;

    public CameraDeviceInfo(Characteristics characteristics) {
        this.characteristics = characteristics;
    }
}
