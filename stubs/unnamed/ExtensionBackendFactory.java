package unnamed;

import java.util.function.Supplier;

/**
 * Stand-in for androidx.window's extension backend factory: the backend from the device's window
 * extensions, which this host lacks, so it gives null.
 */
public final class ExtensionBackendFactory implements Supplier<Object> {
    public static final ExtensionBackendFactory DEFAULT = new ExtensionBackendFactory();

    @Override
    public Object get() {
        return null;
    }
}
