package unnamed;

import androidx.camera.core.impl.Config.Option;
import java.util.LinkedHashMap;

/**
 * Stand-in for CameraX's MutableOptionsBundle: options that can still be set.
 */
public final class MutableOptions extends Holder {
    public MutableOptions(LinkedHashMap values) {
        super(values);
    }

    public static MutableOptions create() {
        return new MutableOptions(new LinkedHashMap());
    }

    // A settable copy of the options of source.
    public static MutableOptions from(Holder source) {
        return new MutableOptions(new LinkedHashMap(source.values));
    }

    public void insert(Option option, Object value) {
        this.values.put(option, value);
    }
}
