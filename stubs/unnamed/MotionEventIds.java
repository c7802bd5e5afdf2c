package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for the Flutter engine's motion-event id source (the engine can't be had here). */
public final class MotionEventIds {
    public static final AtomicLong counter = new AtomicLong();

    private MotionEventIds() {
    }
}
