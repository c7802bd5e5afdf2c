package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for protobuf-lite's MapFieldLite: a map field's entries, which may be changed only while
 * isMutable is set (a parsed message's maps are frozen).
 */
public final class MutableFieldMap extends LinkedHashMap {
    public boolean isMutable;

    public MutableFieldMap() {
        this.isMutable = true;
    }

    public MutableFieldMap(Map entries) {
        super(entries);
        this.isMutable = true;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
