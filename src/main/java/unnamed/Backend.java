package unnamed;

/**
 * A hardware accelerator a LiteRT model can be compiled for (LiteRT's Accelerator), as the app's
 * model loading (ScannerModelUtils, TensorModelRunner) asks for it. id is the accelerator's bit as
 * the native compile call takes it.
 */
public enum Backend {
    NONE(0),
    CPU(1),
    GPU(2),
    NPU(4);

    public final int id;

    Backend(int id) {
        this.id = id;
    }
}
