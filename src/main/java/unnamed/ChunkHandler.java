/*
 * Parses a byte array as a model manifest for the manager's app version and passes the result to
 * the manager's selectUpdate, returning Unit.
 */
package unnamed;

public final class ChunkHandler implements CallbackInterface {

    public final int mode;

    public ChunkHandler(ModelUpdateManager manager, int mode) {
        this.mode = mode;
        this.sink = manager;
    }

    public final ModelUpdateManager sink;

    @Override
    public final Object apply(Object raw) {
        int mode = this.mode;
        Object unit = kotlin.Unit.INSTANCE;
        // Mode 0 and every other mode both end in a selectUpdate call with a manifest parsed from
        // the same bytes.
        switch (mode) {
            case 0:
                byte[] data = (byte[])raw;
                ModelUpdateManager manager = this.sink;
                // getClass forces a NullPointerException on null input before parsing starts.
                data.getClass();
                ModelManifest selected = ScannerModelUtils.parseModelManifest(data, manager.getAppVersion());
                manager.selectUpdate(selected);
                return unit;
            default:
                byte[] data1 = (byte[]) raw;
                ModelUpdateManager manager1 = this.sink;
                data1.getClass();
                ModelManifest default_selected = ScannerModelUtils.parseModelManifest(data1, manager1.getAppVersion());
                ModelManifest selected1 = ScannerModelUtils.parseModelManifest(data1, manager1.getAppVersion());
                manager1.selectUpdate(selected1);
                return unit;
        }
    }
}
