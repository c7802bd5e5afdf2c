package unnamed;

/** The Vendor Mode channel's holder (BridgeHandler's default kind): store answers read and write. */
public final class VendorMode {
    public final Object store;

    public VendorMode(Object store) {
        this.store = store;
    }

    // The channel it answers on (a MethodChannel), cancelled by MainActivity on destroy.
    public Object job;
}
