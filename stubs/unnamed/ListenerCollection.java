package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the collection camera-pipe's request-listener registry (ListenerRegistry) keeps its
 * listeners in.
 */
public final class ListenerCollection extends ArrayList {
}
