package unnamed;

import java.util.Set;

/**
 * Keys that a stored scan history document may not hold at any depth (compared in lower case): secrets
 * and device paths, the same ones JsonValidators.rejectSensitiveKeys refuses.
 */
public final class SafeValues {
    public static final Set FORBIDDEN_KEYS = ListUtils.setOf(new String[]{"token", "authorization", "password", "path", "image_path", "image_handle", "url"});

    private SafeValues() {
    }
}
