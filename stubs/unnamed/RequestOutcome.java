package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for camera-pipe's RequestFailure as ExtensionRequestFailure implements it.
 */
public interface RequestOutcome {
    boolean wasImageCaptured();

    int getReason();

    Object awaitResult(Continuation continuation);
}
