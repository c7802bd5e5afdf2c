package unnamed;

import java.util.Map;

/**
 * Writes one map entry to a target (DispatchTask kind 23).
 */
public interface EntryWriter {
    void writeEntry(WriterTarget target, Map.Entry entry);
}
