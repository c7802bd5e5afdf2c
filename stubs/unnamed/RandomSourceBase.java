package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the base of RandomIntSource: HOLDER.current() gives the calling thread's random
 * generator. The constructor's int is the R8-merged class's kind.
 */
public class RandomSourceBase {
    public static final RandomSourceBase HOLDER = new RandomSourceBase(0);

    public final int kind;

    public RandomSourceBase(int kind) {
        this.kind = kind;
    }

    public Random current() {
        return ThreadLocalRandom.current();
    }
}
