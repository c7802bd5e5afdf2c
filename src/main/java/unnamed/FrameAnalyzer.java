package unnamed;

import java.util.HashSet;

/**
 * Analyses camera frames for codes while active; the current match, how often it was seen, and the
 * values seen so far are kept under lock (TaskRunnable kind 9 resets them).
 */
public final class FrameAnalyzer {
    public final Object lock = new Object();
    public final HashSet seen = new HashSet();
    public volatile boolean active = true;
    public Object current;
    public int count;
}
