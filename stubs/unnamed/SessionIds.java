package unnamed;

import java.util.UUID;

/**
 * Stand-in for the Identity library's session-id source: a new random id for each client.
 */
public final class SessionIds {
    private SessionIds() {
    }

    public static String create() {
        return UUID.randomUUID().toString();
    }
}
