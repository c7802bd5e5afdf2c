package unnamed;

import java.util.regex.Pattern;

/** The cache files of background removal: "bb-photo-" and a random UUID, as PNG. */
public final class TempFileNames {
    public static final Pattern PATTERN =
            Pattern.compile("bb-photo-[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\\.png");

    private TempFileNames() {
    }

    public static boolean matches(String name) {
        return PATTERN.matcher(name).matches();
    }
}
