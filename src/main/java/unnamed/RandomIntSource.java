/*
 * Serializable source of ints from zero up to, but not including, 2147418112, drawn from
 * RandomSourceBase.HOLDER.current().
 */
package unnamed;

import java.io.Serializable;

public final class RandomIntSource extends RandomSourceBase implements Serializable {

    public final int nextRandomInt() {
        return RandomSourceBase.HOLDER.current().nextInt(2147418112);
    }

    public RandomIntSource() {
        super(0);
    }
}
