package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play asset delivery's error-code tables: the message and the documentation anchor
 * for each error code. The tables are not in the tree, so they are empty and an error's text has
 * only its code.
 */
public final class AssetPackErrorCodes {
    public static final Map MESSAGES = new HashMap();
    public static final Map DOCUMENTATION_IDS = new HashMap();

    private AssetPackErrorCodes() {
    }
}
