package unnamed;

import java.util.Map;

/**
 * Stand-in for LiteRT's model metadata option: the tags (Tag) and their values passed to the
 * native compile call.
 */
public interface MetadataSource {
    Map asMap();
}
